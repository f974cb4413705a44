/*
 * Produces CreatePinCodeViewModel objects for Dagger from a provider of AuthInteractor. get
 * resolves the interactor and passes it to newInstance. The static create and newInstance methods
 * let Hilt build either the factory or the view model directly.
 */
package de.landavel.safes.integration.presentation.ui.create_pin_code;

import dagger.internal.Factory;

import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class CreatePinCodeViewModel_Factory implements Factory<CreatePinCodeViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public CreatePinCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public CreatePinCodeViewModel get() {
    // A new view model is constructed on each call, using the interactor resolved at that moment.
    return newInstance(authInteractorProvider.get());
  }

  public static CreatePinCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new CreatePinCodeViewModel_Factory(authInteractorProvider);
  }

  public static CreatePinCodeViewModel newInstance(AuthInteractor authInteractor) {
    return new CreatePinCodeViewModel(authInteractor);
  }
}
