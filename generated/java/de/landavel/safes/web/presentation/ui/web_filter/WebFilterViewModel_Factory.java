/*
 * Builds WebFilterViewModel instances for Dagger from five providers: child, access and web
 * interactors plus two analytics helpers. The constructor and create both only store the
 * providers. get reads each provider once per call and hands the results to newInstance, which
 * calls the view model constructor directly. Because the providers themselves are kept rather than
 * their values, successive get calls may receive different dependency instances, depending on how
 * those are scoped.
 */
package de.landavel.safes.web.presentation.ui.web_filter;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor;

import javax.inject.Provider;

public final class WebFilterViewModel_Factory implements Factory<WebFilterViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<WebInteractor> interactorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public WebFilterViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebInteractor> interactorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public WebFilterViewModel get() {
    // Providers are read in the order child, access, web, MixPanel, WebEngage, and a new
    // WebFilterViewModel is returned on every call with no caching.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static WebFilterViewModel_Factory create(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebInteractor> interactorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new WebFilterViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  /**
   * Parameter order mirrors the WebFilterViewModel constructor. Every parameter has a distinct
   * type, so a mismatch shows up as a compile error rather than a silent swap.
   */
  public static WebFilterViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, WebInteractor interactor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics) {
    return new WebFilterViewModel(childInteractor, accessInteractor, interactor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
