/*
 * Supplies ForgotPinCodeVerificationViewModel to Dagger by combining an AuthInteractor and a
 * MixPanelAnalyticsUtil. create and the constructor only store the two providers. get() resolves
 * both providers and passes the results to newInstance, which calls the view model constructor
 * with the arguments in that order.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class ForgotPinCodeVerificationViewModel_Factory implements Factory<ForgotPinCodeVerificationViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  public ForgotPinCodeVerificationViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
  }

  @Override
  public ForgotPinCodeVerificationViewModel get() {
    // The interactor is resolved before the analytics helper. Each call yields a separate view
    // model, while any sharing of the two dependencies is left to the providers' scopes.
    return newInstance(authInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get());
  }

  public static ForgotPinCodeVerificationViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    return new ForgotPinCodeVerificationViewModel_Factory(authInteractorProvider, mixPanelAnalyticsUtilProvider);
  }

  /**
   * Static, so code that already holds both dependencies can construct the view model without a
   * factory instance or providers.
   */
  public static ForgotPinCodeVerificationViewModel newInstance(AuthInteractor authInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil) {
    return new ForgotPinCodeVerificationViewModel(authInteractor, mixPanelAnalyticsUtil);
  }
}
