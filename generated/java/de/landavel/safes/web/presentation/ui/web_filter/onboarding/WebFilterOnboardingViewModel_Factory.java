/*
 * Builds WebFilterOnboardingViewModel for Dagger from just two providers, a web interactor and
 * WebEngage analytics. The factory keeps the providers, and each get call reads both once and
 * passes them to newInstance, which calls the constructor. create is a static alternative to the
 * public constructor and does the same thing.
 */
package de.landavel.safes.web.presentation.ui.web_filter.onboarding;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor;

import javax.inject.Provider;

public final class WebFilterOnboardingViewModel_Factory implements Factory<WebFilterOnboardingViewModel> {
  private final Provider<WebInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public WebFilterOnboardingViewModel_Factory(Provider<WebInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public WebFilterOnboardingViewModel get() {
    // Every call yields a new view model, and the interactor provider is read before the analytics
    // provider.
    return newInstance(interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static WebFilterOnboardingViewModel_Factory create(
      Provider<WebInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new WebFilterOnboardingViewModel_Factory(interactorProvider, webEngageAnalyticsProvider);
  }

  public static WebFilterOnboardingViewModel newInstance(WebInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    return new WebFilterOnboardingViewModel(interactor, webEngageAnalytics);
  }
}
