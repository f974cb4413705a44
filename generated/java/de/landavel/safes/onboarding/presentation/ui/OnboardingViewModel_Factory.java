/*
 * Builds OnboardingViewModel for Dagger from three providers: the onboarding interactor and two
 * analytics helpers, one for Mixpanel and one for WebEngage. get draws a value from each provider
 * in field order and passes them to newInstance, which runs the constructor. create bundles the
 * three providers into a new factory. The interactor itself comes from
 * OnboardingInteractor_Factory, so building one view model can set off the use-case factories as
 * well.
 */
package de.landavel.safes.onboarding.presentation.ui;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.onboarding.domain.usecase.interactor.OnboardingInteractor;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * Provides the interactor that combines reading and setting the onboarding state.
   */
  private final Provider<OnboardingInteractor> interactorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public OnboardingViewModel_Factory(Provider<OnboardingInteractor> interactorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Providers are called in the order interactor, Mixpanel, WebEngage. A new view model is
    // returned on every call.
    return newInstance(interactorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<OnboardingInteractor> interactorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new OnboardingViewModel_Factory(interactorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  /**
   * Parameter order is interactor, Mixpanel helper, then WebEngage helper, matching the
   * constructor. Callers outside Dagger can use this to build the view model directly.
   */
  public static OnboardingViewModel newInstance(OnboardingInteractor interactor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics) {
    return new OnboardingViewModel(interactor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
