/*
 * Builds AuthenticationViewModel objects for Dagger by reading a MixPanelAnalyticsUtil from a
 * stored provider and handing it to the view model's constructor; the provider is only read when
 * get() is called.
 */
package de.landavel.safes.authentication.presentation.ui.authentication;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  public AuthenticationViewModel_Factory(
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    return newInstance(mixPanelAnalyticsUtilProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    return new AuthenticationViewModel_Factory(mixPanelAnalyticsUtilProvider);
  }

  /**
   * Static construction path that skips the provider, so callers already holding a
   * MixPanelAnalyticsUtil can build the view model directly.
   */
  public static AuthenticationViewModel newInstance(MixPanelAnalyticsUtil mixPanelAnalyticsUtil) {
    return new AuthenticationViewModel(mixPanelAnalyticsUtil);
  }
}
