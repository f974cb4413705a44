/*
 * Builds CreatePinCodeViewModel instances for Dagger from three providers held in final fields.
 * Each get() call pulls one value from each provider, in the order auth interactor, MixPanel
 * utility, WebEngage analytics. It passes them to newInstance, which calls the view model
 * constructor. create() wraps the providers in a new factory, and newInstance serves callers that
 * already hold the three resolved dependencies.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class CreatePinCodeViewModel_Factory implements Factory<CreatePinCodeViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public CreatePinCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public CreatePinCodeViewModel get() {
    // Every call asks each provider again and keeps nothing, so whether dependencies are shared
    // across view models depends only on how the providers are scoped.
    return newInstance(authInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  /**
   * Same as calling the constructor. Every call returns a new factory around the given providers.
   */
  public static CreatePinCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new CreatePinCodeViewModel_Factory(authInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  /**
   * get() goes through this method, so the factory path and any direct caller reach the same
   * constructor call with the same argument order.
   */
  public static CreatePinCodeViewModel newInstance(AuthInteractor authInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics) {
    return new CreatePinCodeViewModel(authInteractor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
