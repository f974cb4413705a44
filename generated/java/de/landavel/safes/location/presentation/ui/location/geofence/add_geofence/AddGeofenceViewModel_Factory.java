/*
 * Builds AddGeofenceViewModel instances for Dagger from four providers: the child, geofence and
 * location interactors plus an analytics helper. It follows the same pattern as
 * LocationViewModel_Factory with a smaller set of dependencies, sharing the ChildInteractor,
 * GeofenceInteractor, LocationInteractor and WebEngageAnalytics types with it. Providers are
 * stored once, and each get() resolves all four and constructs a fresh view model through
 * newInstance.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.location.domain.usecase.interactor.GeofenceInteractor;
import de.landavel.safes.location.domain.usecase.interactor.LocationInteractor;

import javax.inject.Provider;

public final class AddGeofenceViewModel_Factory implements Factory<AddGeofenceViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<GeofenceInteractor> geofenceInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public AddGeofenceViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<GeofenceInteractor> geofenceInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.geofenceInteractorProvider = geofenceInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public AddGeofenceViewModel get() {
    // Each call asks all four providers anew; no instance is cached here, so two calls give two
    // distinct view models.
    return newInstance(childInteractorProvider.get(), geofenceInteractorProvider.get(), locationInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static AddGeofenceViewModel_Factory create(Provider<ChildInteractor> childInteractorProvider,
      Provider<GeofenceInteractor> geofenceInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new AddGeofenceViewModel_Factory(childInteractorProvider, geofenceInteractorProvider, locationInteractorProvider, webEngageAnalyticsProvider);
  }

  /**
   * Also callable without providers; because every parameter type differs, a changed constructor
   * signature shows up as a compile error here.
   */
  public static AddGeofenceViewModel newInstance(ChildInteractor childInteractor,
      GeofenceInteractor geofenceInteractor, LocationInteractor locationInteractor,
      WebEngageAnalytics webEngageAnalytics) {
    return new AddGeofenceViewModel(childInteractor, geofenceInteractor, locationInteractor, webEngageAnalytics);
  }
}
