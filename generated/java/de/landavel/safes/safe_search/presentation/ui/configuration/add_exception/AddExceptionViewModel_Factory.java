/*
 * Builds AddExceptionViewModel instances from a SafeSearchInteractor and the WebEngage analytics
 * client. Both are stored as Providers and resolved only when get() runs.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor;

import javax.inject.Provider;

public final class AddExceptionViewModel_Factory implements Factory<AddExceptionViewModel> {
  /**
   * Both provider fields are final, set once in the constructor and read only in get().
   */
  private final Provider<SafeSearchInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public AddExceptionViewModel_Factory(Provider<SafeSearchInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public AddExceptionViewModel get() {
    // Returns a new view model on every call. The interactor provider is queried before the
    // analytics provider, so if the first throws, the second is not called.
    return newInstance(interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static AddExceptionViewModel_Factory create(
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    // Returns a new factory per call, with no caching.
    return new AddExceptionViewModel_Factory(interactorProvider, webEngageAnalyticsProvider);
  }

  public static AddExceptionViewModel newInstance(SafeSearchInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    // Builds the view model from already-resolved instances, without going through the providers.
    return new AddExceptionViewModel(interactor, webEngageAnalytics);
  }
}
