/*
 * Builds BiometricCheckPiCodeViewModel objects for Dagger: the AuthInteractor provider is kept
 * from construction and read once per get() call, and its result goes straight to the view model's
 * constructor.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code;

import dagger.internal.Factory;

import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class BiometricCheckPiCodeViewModel_Factory implements Factory<BiometricCheckPiCodeViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public BiometricCheckPiCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public BiometricCheckPiCodeViewModel get() {
    return newInstance(authInteractorProvider.get());
  }

  public static BiometricCheckPiCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new BiometricCheckPiCodeViewModel_Factory(authInteractorProvider);
  }

  /**
   * Lets callers that already hold an AuthInteractor build the view model without a provider.
   */
  public static BiometricCheckPiCodeViewModel newInstance(AuthInteractor authInteractor) {
    return new BiometricCheckPiCodeViewModel(authInteractor);
  }
}
