/*
 * Produces ResetPasswordViewModel objects for Dagger from a provider of AuthInteractor. get
 * resolves the interactor and passes it to newInstance. The static create and newInstance methods
 * let Hilt build either the factory or the view model directly.
 */
package de.landavel.safes.integration.presentation.ui.reset_password;

import dagger.internal.Factory;

import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public ResetPasswordViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // A new view model is constructed per call, with the interactor resolved at that moment.
    return newInstance(authInteractorProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new ResetPasswordViewModel_Factory(authInteractorProvider);
  }

  public static ResetPasswordViewModel newInstance(AuthInteractor authInteractor) {
    return new ResetPasswordViewModel(authInteractor);
  }
}
