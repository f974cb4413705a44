/*
 * Builds SafeSearchActivityReportViewModel instances for Dagger. It stores providers for the child
 * interactor, the access interactor, the safe-search interactor and WebEngage analytics. Each
 * get() call takes one value from each provider and hands them to newInstance, which invokes the
 * view model's constructor. The factory keeps no other state. Whether dependencies are shared
 * between view models therefore depends on the providers passed to the constructor or to create.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report;

import dagger.internal.Factory;

import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor;

import javax.inject.Provider;

public final class SafeSearchActivityReportViewModel_Factory implements Factory<SafeSearchActivityReportViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<de.landavel.safes.access.domain.usecase.interactor.AccessInteractor> accessInteractorProvider;

  private final Provider<SafeSearchInteractor> interactorProvider;

  private final Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider;

  public SafeSearchActivityReportViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<de.landavel.safes.access.domain.usecase.interactor.AccessInteractor> accessInteractorProvider,
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SafeSearchActivityReportViewModel get() {
    // Each call yields a new view model. The providers are asked left to right in parameter order.
    // An exception from one provider stops the remaining ones from being asked and no view model
    // is returned.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SafeSearchActivityReportViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<de.landavel.safes.access.domain.usecase.interactor.AccessInteractor> accessInteractorProvider,
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new SafeSearchActivityReportViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, webEngageAnalyticsProvider);
  }

  public static SafeSearchActivityReportViewModel newInstance(ChildInteractor childInteractor,
      de.landavel.safes.access.domain.usecase.interactor.AccessInteractor accessInteractor,
      SafeSearchInteractor interactor,
      de.landavel.safes.analytics.webengage.WebEngageAnalytics webEngageAnalytics) {
    // The argument order must match the SafeSearchActivityReportViewModel constructor. If that
    // constructor changes, this signature and the call in get() must change with it.
    return new SafeSearchActivityReportViewModel(childInteractor, accessInteractor, interactor, webEngageAnalytics);
  }
}
