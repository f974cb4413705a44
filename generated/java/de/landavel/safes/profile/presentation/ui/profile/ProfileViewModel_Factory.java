/*
 * Builds a ProfileViewModel for Dagger from Providers of two domain interactors, a socket
 * interactor and two analytics helpers. The Providers are only stored until get, which resolves
 * all five and passes them to newInstance, the one place that calls the ProfileViewModel
 * constructor. Each get returns a new view model. ProfileViewModel_HiltModules registers this type
 * under its class name.
 */
package de.landavel.safes.profile.presentation.ui.profile;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.network.domain.usecase.interactor.SocketInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;
import de.landavel.safes.profile.domain.usecase.interactor.ProfileInteractor;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SocketInteractor> socketInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  /**
   * Only stores the Providers. Resolving them here would build the interactors and analytics
   * objects before any view model is requested.
   */
  public ProfileViewModel_Factory(Provider<ParentInteractor> parentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SocketInteractor> socketInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.parentInteractorProvider = parentInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.socketInteractorProvider = socketInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolved in parameter order: parent, profile and socket interactors, then the two analytics
    // objects. A new ProfileViewModel is created on each call, even when the Providers hand back
    // the same dependencies.
    return newInstance(parentInteractorProvider.get(), profileInteractorProvider.get(), socketInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SocketInteractor> socketInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new ProfileViewModel_Factory(parentInteractorProvider, profileInteractorProvider, socketInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  /**
   * Direct construction path that needs no Providers, for callers already holding all five
   * dependencies. Its parameter order is the constructor's order.
   */
  public static ProfileViewModel newInstance(ParentInteractor parentInteractor,
      ProfileInteractor profileInteractor, SocketInteractor socketInteractor,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics) {
    return new ProfileViewModel(parentInteractor, profileInteractor, socketInteractor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
