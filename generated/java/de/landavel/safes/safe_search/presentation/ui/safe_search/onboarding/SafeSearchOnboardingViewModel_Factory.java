/*
 * Builds SafeSearchOnboardingViewModel instances for Dagger from two stored providers. Each get()
 * call pulls an interactor and a WebEngage analytics object, in that order. It then passes them
 * through newInstance to the view model's constructor. create is an alternative to the public
 * constructor, and newInstance accepts dependencies that are already built.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding;

import dagger.internal.Factory;

import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor;

import javax.inject.Provider;

public final class SafeSearchOnboardingViewModel_Factory implements Factory<SafeSearchOnboardingViewModel> {
  private final Provider<SafeSearchInteractor> interactorProvider;

  private final Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider;

  public SafeSearchOnboardingViewModel_Factory(Provider<SafeSearchInteractor> interactorProvider,
      Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SafeSearchOnboardingViewModel get() {
    // Every call creates a new view model. If the interactor provider throws, the analytics
    // provider is not asked.
    return newInstance(interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SafeSearchOnboardingViewModel_Factory create(
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new SafeSearchOnboardingViewModel_Factory(interactorProvider, webEngageAnalyticsProvider);
  }

  public static SafeSearchOnboardingViewModel newInstance(SafeSearchInteractor interactor,
      de.landavel.safes.analytics.webengage.WebEngageAnalytics webEngageAnalytics) {
    // The argument order must match the SafeSearchOnboardingViewModel constructor, which get()
    // relies on through this method.
    return new SafeSearchOnboardingViewModel(interactor, webEngageAnalytics);
  }
}
