/*
 * Fills the injected field of a MainActivity. injectMembers asks the provider for a
 * UniversalEventHandler on every call and passes it to the static injectUniversalEventHandler,
 * which assigns it straight to the activity.
 */
package de.landavel.safes.presentation.ui.main;

import dagger.MembersInjector;

import de.landavel.safes.base.presentation.handler.UniversalEventHandler;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  public MainActivity_MembersInjector(Provider<UniversalEventHandler> universalEventHandlerProvider) {
    this.universalEventHandlerProvider = universalEventHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    return new MainActivity_MembersInjector(universalEventHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUniversalEventHandler(instance, universalEventHandlerProvider.get());
  }

  public static void injectUniversalEventHandler(MainActivity instance,
      UniversalEventHandler universalEventHandler) {
    // The field is written directly, so it must stay visible to this package. No null check is
    // made here, so a null from the provider is stored as is.
    instance.universalEventHandler = universalEventHandler;
  }
}
