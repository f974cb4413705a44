/*
 * Builds ForgotPinCodeViewModel instances for Dagger. The constructor keeps one AuthInteractor
 * provider and one ParentInteractor provider. Each get() pulls a value from both providers and
 * passes them to newInstance, which calls the view model constructor with the arguments in that
 * order.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code;

import dagger.internal.Factory;

import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class ForgotPinCodeViewModel_Factory implements Factory<ForgotPinCodeViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  public ForgotPinCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
  }

  @Override
  public ForgotPinCodeViewModel get() {
    // The providers are asked again on every call, so each get() returns a new view model. Whether
    // the interactors inside it are shared is decided by how the passed providers are scoped, not
    // by this factory.
    return newInstance(authInteractorProvider.get(), parentInteractorProvider.get());
  }

  public static ForgotPinCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    return new ForgotPinCodeViewModel_Factory(authInteractorProvider, parentInteractorProvider);
  }

  public static ForgotPinCodeViewModel newInstance(AuthInteractor authInteractor,
      ParentInteractor parentInteractor) {
    return new ForgotPinCodeViewModel(authInteractor, parentInteractor);
  }
}
