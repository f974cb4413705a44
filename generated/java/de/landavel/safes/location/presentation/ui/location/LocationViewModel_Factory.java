/*
 * Creates LocationViewModel instances for Dagger from seven providers: the child, access, location
 * and geofence interactors, an event handler and two analytics helpers. The location and geofence
 * interactors are the same types that LocationInteractor_Factory and GeofenceInteractor_Factory
 * build. Nothing is resolved at construction; get() pulls one value from each provider and passes
 * them to newInstance in constructor order. Each get() call builds a new view model, and this
 * class does no caching of its own.
 */
package de.landavel.safes.location.presentation.ui.location;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.location.domain.usecase.interactor.GeofenceInteractor;
import de.landavel.safes.location.domain.usecase.interactor.LocationInteractor;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<GeofenceInteractor> geofenceInteractorProvider;

  /**
   * The event handler and both analytics providers are resolved on every get() like the
   * interactors; whether they are shared across view models is decided by their own bindings.
   */
  private final Provider<UniversalEventHandler> eventHandlerProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public LocationViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<GeofenceInteractor> geofenceInteractorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.geofenceInteractorProvider = geofenceInteractorProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public LocationViewModel get() {
    // Order matters only for matching newInstance's parameters; each argument has a distinct type,
    // so a wrong order would not compile.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), locationInteractorProvider.get(), geofenceInteractorProvider.get(), eventHandlerProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static LocationViewModel_Factory create(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<GeofenceInteractor> geofenceInteractorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new LocationViewModel_Factory(childInteractorProvider, accessInteractorProvider, locationInteractorProvider, geofenceInteractorProvider, eventHandlerProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  /**
   * Builds the view model straight from ready objects; get() delegates here so construction
   * happens in one place.
   */
  public static LocationViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, LocationInteractor locationInteractor,
      GeofenceInteractor geofenceInteractor, UniversalEventHandler eventHandler,
      MixPanelAnalyticsUtil mixPanelAnalyticsUtil, WebEngageAnalytics webEngageAnalytics) {
    return new LocationViewModel(childInteractor, accessInteractor, locationInteractor, geofenceInteractor, eventHandler, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
