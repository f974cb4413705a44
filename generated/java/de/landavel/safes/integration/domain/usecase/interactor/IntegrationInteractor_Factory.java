/*
 * Creates IntegrationInteractor objects for Dagger around a single JoinIntegration dependency. get
 * fetches that dependency from its provider and forwards it to newInstance, which invokes the
 * constructor.
 */
package de.landavel.safes.integration.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.integration.domain.usecase.JoinIntegration;

import javax.inject.Provider;

public final class IntegrationInteractor_Factory implements Factory<IntegrationInteractor> {
  private final Provider<JoinIntegration> joinIntegrationProvider;

  public IntegrationInteractor_Factory(Provider<JoinIntegration> joinIntegrationProvider) {
    this.joinIntegrationProvider = joinIntegrationProvider;
  }

  @Override
  public IntegrationInteractor get() {
    // Each call builds a fresh interactor. Only the JoinIntegration it receives can be shared,
    // depending on what the provider returns.
    return newInstance(joinIntegrationProvider.get());
  }

  public static IntegrationInteractor_Factory create(
      Provider<JoinIntegration> joinIntegrationProvider) {
    return new IntegrationInteractor_Factory(joinIntegrationProvider);
  }

  public static IntegrationInteractor newInstance(JoinIntegration joinIntegration) {
    return new IntegrationInteractor(joinIntegration);
  }
}
