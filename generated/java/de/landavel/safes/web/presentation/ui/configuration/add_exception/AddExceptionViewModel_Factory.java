/*
 * Supplies AddExceptionViewModel instances for Dagger from two providers: the web interactor and
 * WebEngage analytics. get resolves both, interactor first, then passes them to newInstance, which
 * calls the view model constructor, so each get returns a new view model. create does the same as
 * the public constructor, and neither resolves a provider.
 */
package de.landavel.safes.web.presentation.ui.configuration.add_exception;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor;

import javax.inject.Provider;

public final class AddExceptionViewModel_Factory implements Factory<AddExceptionViewModel> {
  private final Provider<WebInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public AddExceptionViewModel_Factory(Provider<WebInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public AddExceptionViewModel get() {
    // If the interactor provider throws, the analytics provider is never called.
    return newInstance(interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static AddExceptionViewModel_Factory create(Provider<WebInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new AddExceptionViewModel_Factory(interactorProvider, webEngageAnalyticsProvider);
  }

  /**
   * Builds the view model from ready objects without going through the providers.
   */
  public static AddExceptionViewModel newInstance(WebInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    return new AddExceptionViewModel(interactor, webEngageAnalytics);
  }
}
