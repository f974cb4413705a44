/*
 * Builds AddNewDeviceViewModel from one Mixpanel analytics provider. create stores the provider,
 * and get resolves it on each call and hands the result to newInstance, which invokes the
 * constructor.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;

import javax.inject.Provider;

public final class AddNewDeviceViewModel_Factory implements Factory<AddNewDeviceViewModel> {
  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  public AddNewDeviceViewModel_Factory(
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
  }

  @Override
  public AddNewDeviceViewModel get() {
    // Each call resolves the provider again and returns a new ViewModel, never a cached one.
    return newInstance(mixPanelAnalyticsUtilProvider.get());
  }

  public static AddNewDeviceViewModel_Factory create(
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    return new AddNewDeviceViewModel_Factory(mixPanelAnalyticsUtilProvider);
  }

  public static AddNewDeviceViewModel newInstance(MixPanelAnalyticsUtil mixPanelAnalyticsUtil) {
    return new AddNewDeviceViewModel(mixPanelAnalyticsUtil);
  }
}
