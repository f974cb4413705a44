/*
 * Creates OneTimeCheckPasswordViewModel for Dagger from three providers: AuthInteractor,
 * MixPanelAnalyticsUtil and WebEngageAnalytics. create and the constructor only store the
 * providers. get() resolves all three and forwards them to newInstance, which invokes the view
 * model constructor. The argument order in the constructor call, interactor then MixPanel helper
 * then WebEngage helper, must stay in step with the view model's constructor signature.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class OneTimeCheckPasswordViewModel_Factory implements Factory<OneTimeCheckPasswordViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public OneTimeCheckPasswordViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public OneTimeCheckPasswordViewModel get() {
    // Resolves each provider once per call, from left to right, and returns a new view model every
    // time. Whether the analytics helpers or the interactor are shared instances depends on the
    // scope behind each provider.
    return newInstance(authInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static OneTimeCheckPasswordViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new OneTimeCheckPasswordViewModel_Factory(authInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  /**
   * Static entry point for building the view model from dependencies already in hand, bypassing
   * providers entirely.
   */
  public static OneTimeCheckPasswordViewModel newInstance(AuthInteractor authInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics) {
    return new OneTimeCheckPasswordViewModel(authInteractor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
