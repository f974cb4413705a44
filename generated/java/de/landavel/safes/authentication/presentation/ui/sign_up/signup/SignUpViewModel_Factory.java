/*
 * Builds SignUpViewModel instances for Dagger. It takes one AuthInteractor, MixPanelAnalyticsUtil,
 * WebEngageAnalytics and NetworkInteractor from four injected Providers and passes them, in that
 * order, to the view model's constructor. create wraps the providers in a factory, and get
 * resolves them on each call. newInstance is the one construction step, used by get and open to
 * callers that already hold resolved dependencies.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;
import de.landavel.safes.network.domain.usecase.interactor.NetworkInteractor;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  public SignUpViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
    this.networkInteractorProvider = networkInteractorProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared or fresh depends on
    // each Provider's own scoping, not on this factory. The argument order must match
    // newInstance's parameter list.
    return newInstance(authInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get(), networkInteractorProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new SignUpViewModel_Factory(authInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider, networkInteractorProvider);
  }

  /**
   * Keeps the constructor call in a single place, so the constructor's parameter order only has to
   * be matched here.
   */
  public static SignUpViewModel newInstance(AuthInteractor authInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics,
      NetworkInteractor networkInteractor) {
    return new SignUpViewModel(authInteractor, mixPanelAnalyticsUtil, webEngageAnalytics, networkInteractor);
  }
}
