/*
 * Builds SmartScreenOnboardingViewModel instances for Dagger from two stored providers, one for
 * the interactor and one for analytics. On each get() call both providers are asked for a value,
 * and the results go to newInstance, which invokes the constructor directly. No ViewModel is
 * cached, so repeated get() calls create separate objects.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor;

import javax.inject.Provider;

public final class SmartScreenOnboardingViewModel_Factory implements Factory<SmartScreenOnboardingViewModel> {
  private final Provider<SmartScreenInteractor> smartAppInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public SmartScreenOnboardingViewModel_Factory(
      Provider<SmartScreenInteractor> smartAppInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.smartAppInteractorProvider = smartAppInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SmartScreenOnboardingViewModel get() {
    // The interactor is resolved before analytics because Java evaluates arguments left to right;
    // if either provider throws, no ViewModel is built.
    return newInstance(smartAppInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SmartScreenOnboardingViewModel_Factory create(
      Provider<SmartScreenInteractor> smartAppInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    // Returns a new factory each time, with the providers used exactly as passed.
    return new SmartScreenOnboardingViewModel_Factory(smartAppInteractorProvider, webEngageAnalyticsProvider);
  }

  public static SmartScreenOnboardingViewModel newInstance(
      SmartScreenInteractor smartAppInteractor, WebEngageAnalytics webEngageAnalytics) {
    return new SmartScreenOnboardingViewModel(smartAppInteractor, webEngageAnalytics);
  }
}
