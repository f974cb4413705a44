/*
 * Constructs ContentReportViewModel for injection by storing one Provider for each of its five
 * dependencies and resolving them in get(). get() routes through newInstance, which is the direct
 * constructor call and also works without providers. create() builds a factory around a given set
 * of providers. The factory holds only final references, so one instance can answer many requests.
 */
package de.landavel.safes.amt.presentation.ui.content_report;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

public final class ContentReportViewModel_Factory implements Factory<ContentReportViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<AmtInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  /**
   * Providers are stored unresolved, so creating the factory does not trigger the creation of any
   * dependency.
   */
  public ContentReportViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
  }

  @Override
  public ContentReportViewModel get() {
    // Each get() calls every provider afresh, in constructor parameter order, and returns a new
    // ViewModel. If a provider throws, no ViewModel is built.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), webEngageAnalyticsProvider.get(), universalEventHandlerProvider.get());
  }

  public static ContentReportViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    return new ContentReportViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, webEngageAnalyticsProvider, universalEventHandlerProvider);
  }

  public static ContentReportViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, AmtInteractor interactor,
      WebEngageAnalytics webEngageAnalytics, UniversalEventHandler universalEventHandler) {
    return new ContentReportViewModel(childInteractor, accessInteractor, interactor, webEngageAnalytics, universalEventHandler);
  }
}
