/*
 * Builds CheckPinCodeViewModel objects for Dagger from four providers: the authentication,
 * biometric and credential interactors, plus a WebEngage analytics client. The providers are
 * stored at construction and read only inside get(), so each dependency is resolved when a view
 * model is requested rather than when the factory is built. create() and the constructor take the
 * providers in the same order. newInstance() lets callers bypass Dagger by passing objects they
 * already have.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;
import de.landavel.safes.credential.domain.usecase.interactor.CredentialInteractor;
import de.landavel.safes.profile.domain.usecase.interactor.BiometricInteractor;

import javax.inject.Provider;

public final class CheckPinCodeViewModel_Factory implements Factory<CheckPinCodeViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<BiometricInteractor> biometricInteractorProvider;

  private final Provider<CredentialInteractor> credentialInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public CheckPinCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<CredentialInteractor> credentialInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.biometricInteractorProvider = biometricInteractorProvider;
    this.credentialInteractorProvider = credentialInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public CheckPinCodeViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order auth,
    // biometric, credential, analytics, which matches the parameter order of newInstance.
    return newInstance(authInteractorProvider.get(), biometricInteractorProvider.get(), credentialInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static CheckPinCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<CredentialInteractor> credentialInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new CheckPinCodeViewModel_Factory(authInteractorProvider, biometricInteractorProvider, credentialInteractorProvider, webEngageAnalyticsProvider);
  }

  /**
   * Takes dependencies that are already built, in the same order as the constructor call below.
   */
  public static CheckPinCodeViewModel newInstance(AuthInteractor authInteractor,
      BiometricInteractor biometricInteractor, CredentialInteractor credentialInteractor,
      WebEngageAnalytics webEngageAnalytics) {
    return new CheckPinCodeViewModel(authInteractor, biometricInteractor, credentialInteractor, webEngageAnalytics);
  }
}
