/*
 * Creates AddExceptionViewModel instances from two providers, the AMT interactor and the analytics
 * dependency. get() resolves each provider and hands the values to newInstance, which invokes the
 * constructor. create() wraps a given pair of providers in a new factory.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception;

import dagger.internal.Factory;

import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;

import javax.inject.Provider;

public final class AddExceptionViewModel_Factory implements Factory<AddExceptionViewModel> {
  private final Provider<AmtInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public AddExceptionViewModel_Factory(Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public AddExceptionViewModel get() {
    // Both providers are queried on every get(), so each ViewModel receives whatever the bindings'
    // scoping yields at that moment. The order matches the constructor: interactor first,
    // analytics second.
    return newInstance(interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static AddExceptionViewModel_Factory create(
      Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new AddExceptionViewModel_Factory(interactorProvider, webEngageAnalyticsProvider);
  }

  public static AddExceptionViewModel newInstance(AmtInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    return new AddExceptionViewModel(interactor, webEngageAnalytics);
  }
}
