/*
 * Builds SignUpVerificationViewModel instances for Dagger from three providers held in final
 * fields. On each get() it pulls one value from each provider, in the order auth interactor,
 * MixPanel utility, WebEngage analytics. It hands them to newInstance, which calls the
 * constructor. create() only wraps the providers in a new factory, and newInstance lets callers
 * with already resolved dependencies skip the providers.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class SignUpVerificationViewModel_Factory implements Factory<SignUpVerificationViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public SignUpVerificationViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SignUpVerificationViewModel get() {
    // Nothing is cached, so two get() calls yield two view models. Whether they share dependencies
    // depends on the providers' scopes.
    return newInstance(authInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SignUpVerificationViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    // Every call allocates a new factory around the given providers.
    return new SignUpVerificationViewModel_Factory(authInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  /**
   * get() delegates here, so direct callers and the factory use one constructor call with the same
   * argument order.
   */
  public static SignUpVerificationViewModel newInstance(AuthInteractor authInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics) {
    return new SignUpVerificationViewModel(authInteractor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
