/*
 * Builds ForgotPasswordVerificationViewModel instances for Dagger from two stored providers:
 * AuthInteractor and MixPanelAnalyticsUtil. get reads both providers and forwards the values to
 * newInstance in constructor order. create wraps the providers in a fresh factory, and newInstance
 * builds the view model directly from ready dependencies.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class ForgotPasswordVerificationViewModel_Factory implements Factory<ForgotPasswordVerificationViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  public ForgotPasswordVerificationViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
  }

  @Override
  public ForgotPasswordVerificationViewModel get() {
    // The argument order must follow the view model constructor: interactor first, then the
    // analytics helper. A new view model comes back on every call.
    return newInstance(authInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get());
  }

  public static ForgotPasswordVerificationViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    return new ForgotPasswordVerificationViewModel_Factory(authInteractorProvider, mixPanelAnalyticsUtilProvider);
  }

  /**
   * Lets callers build the view model without providers, for example when they already hold both
   * dependencies.
   */
  public static ForgotPasswordVerificationViewModel newInstance(AuthInteractor authInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil) {
    return new ForgotPasswordVerificationViewModel(authInteractor, mixPanelAnalyticsUtil);
  }
}
