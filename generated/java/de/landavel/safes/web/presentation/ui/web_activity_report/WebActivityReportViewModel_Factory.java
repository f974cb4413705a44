/*
 * Builds WebActivityReportViewModel instances for Dagger by taking one object from each of four
 * providers and passing them to the view model constructor. The constructor and create only store
 * the providers. Each get call reads them again, so whether calls share interactors depends on how
 * those providers are scoped. newInstance skips providers entirely and takes ready objects.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor;

import javax.inject.Provider;

public final class WebActivityReportViewModel_Factory implements Factory<WebActivityReportViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<WebInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public WebActivityReportViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public WebActivityReportViewModel get() {
    // Each call invokes every provider once, in constructor-argument order, and returns a new view
    // model; nothing here caches the result.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static WebActivityReportViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new WebActivityReportViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, webEngageAnalyticsProvider);
  }

  /**
   * Parameters are positional and mirror the WebActivityReportViewModel constructor, so any change
   * to that constructor's order must be matched here and in get.
   */
  public static WebActivityReportViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, WebInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    return new WebActivityReportViewModel(childInteractor, accessInteractor, interactor, webEngageAnalytics);
  }
}
