/*
 * Builds PairSuccessViewModel objects for the dependency graph. The graph holds one factory made
 * through create, and each get call takes a WebEngageAnalytics from the stored provider and hands
 * it to newInstance, which runs the view model constructor.
 */
package de.landavel.safes.child.presentation.ui.pair_success;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;

import javax.inject.Provider;

public final class PairSuccessViewModel_Factory implements Factory<PairSuccessViewModel> {
  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public PairSuccessViewModel_Factory(Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public PairSuccessViewModel get() {
    // The provider is asked again on every call, and a new view model comes back each time; no
    // instance is cached here.
    return newInstance(webEngageAnalyticsProvider.get());
  }

  public static PairSuccessViewModel_Factory create(
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new PairSuccessViewModel_Factory(webEngageAnalyticsProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already hold the analytics object.
   */
  public static PairSuccessViewModel newInstance(WebEngageAnalytics webEngageAnalytics) {
    return new PairSuccessViewModel(webEngageAnalytics);
  }
}
