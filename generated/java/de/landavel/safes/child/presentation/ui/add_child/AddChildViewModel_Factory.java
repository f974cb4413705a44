/*
 * Builds AddChildViewModel objects for Dagger from two injected providers, one for ChildInteractor
 * and one for WebEngageAnalytics. The static create method wraps both providers in a factory. Each
 * get call pulls one value from each provider and hands them to newInstance, which holds the
 * single constructor call that get and outside callers share.
 */
package de.landavel.safes.child.presentation.ui.add_child;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddChildViewModel_Factory implements Factory<AddChildViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public AddChildViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public AddChildViewModel get() {
    // Each call builds a new view model. Whether the interactor and analytics objects are shared
    // across view models depends on how their providers are scoped. The argument order must match
    // the AddChildViewModel constructor.
    return newInstance(childInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static AddChildViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new AddChildViewModel_Factory(childInteractorProvider, webEngageAnalyticsProvider);
  }

  public static AddChildViewModel newInstance(ChildInteractor childInteractor,
      WebEngageAnalytics webEngageAnalytics) {
    return new AddChildViewModel(childInteractor, webEngageAnalytics);
  }
}
