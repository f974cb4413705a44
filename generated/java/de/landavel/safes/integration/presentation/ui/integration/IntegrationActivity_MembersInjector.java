/*
 * Fills IntegrationActivity's injected field. injectMembers takes a UniversalEventHandler from the
 * stored provider and writes it into the activity through the static injectUniversalEventHandler,
 * which can also be called on its own with a ready handler.
 */
package de.landavel.safes.integration.presentation.ui.integration;

import dagger.MembersInjector;

import de.landavel.safes.base.presentation.handler.UniversalEventHandler;

import javax.inject.Provider;

public final class IntegrationActivity_MembersInjector implements MembersInjector<IntegrationActivity> {
  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  public IntegrationActivity_MembersInjector(
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    this.universalEventHandlerProvider = universalEventHandlerProvider;
  }

  public static MembersInjector<IntegrationActivity> create(
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    return new IntegrationActivity_MembersInjector(universalEventHandlerProvider);
  }

  @Override
  public void injectMembers(IntegrationActivity instance) {
    // The provider is queried on every injection, so each activity instance gets whatever handler
    // the provider returns at that time.
    injectUniversalEventHandler(instance, universalEventHandlerProvider.get());
  }

  public static void injectUniversalEventHandler(IntegrationActivity instance,
      UniversalEventHandler universalEventHandler) {
    // The field is assigned directly, so universalEventHandler must be accessible from this
    // package and cannot be private. Until injectMembers runs, the field is not set by this class.
    instance.universalEventHandler = universalEventHandler;
  }
}
