/*
 * Builds AddDeviceViewModel from three providers: the child interactor, the profile interactor and
 * Mixpanel analytics. create stores them in a new factory, and each get resolves all three at that
 * moment. It passes them to newInstance, which calls the constructor in the same order.
 * newInstance can also be called directly with ready objects, bypassing the providers.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  /**
   * Kept as a provider so resolution waits until get runs instead of happening when the factory is
   * created.
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  public AddDeviceViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    // Resolves in the order child, profile, analytics, which matches the constructor's parameters,
    // and yields a new ViewModel on every call.
    return newInstance(childInteractorProvider.get(), profileInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get());
  }

  public static AddDeviceViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    return new AddDeviceViewModel_Factory(childInteractorProvider, profileInteractorProvider, mixPanelAnalyticsUtilProvider);
  }

  public static AddDeviceViewModel newInstance(ChildInteractor childInteractor,
      ProfileInteractor profileInteractor, MixPanelAnalyticsUtil mixPanelAnalyticsUtil) {
    return new AddDeviceViewModel(childInteractor, profileInteractor, mixPanelAnalyticsUtil);
  }
}
