/*
 * Produces IntegrationViewModel objects for Dagger from a provider of ParentInteractor. get
 * resolves the interactor and passes it to newInstance. The static create and newInstance methods
 * let Hilt build either the factory or the view model directly.
 */
package de.landavel.safes.integration.presentation.ui.integration;

import dagger.internal.Factory;

import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class IntegrationViewModel_Factory implements Factory<IntegrationViewModel> {
  private final Provider<ParentInteractor> parentInteractorProvider;

  public IntegrationViewModel_Factory(Provider<ParentInteractor> parentInteractorProvider) {
    this.parentInteractorProvider = parentInteractorProvider;
  }

  @Override
  public IntegrationViewModel get() {
    // Every call creates a separate view model, using the interactor the provider returns at that
    // moment.
    return newInstance(parentInteractorProvider.get());
  }

  public static IntegrationViewModel_Factory create(
      Provider<ParentInteractor> parentInteractorProvider) {
    return new IntegrationViewModel_Factory(parentInteractorProvider);
  }

  public static IntegrationViewModel newInstance(ParentInteractor parentInteractor) {
    return new IntegrationViewModel(parentInteractor);
  }
}
