/*
 * Builds EditGeofenceViewModel instances for Dagger/Hilt from four providers: the child
 * interactor, geofence interactor, location interactor and WebEngage analytics. The constructor
 * only stores the providers. get() asks each provider for a value and passes the values to
 * newInstance, which calls the view model constructor. create() is the static entry the component
 * uses to build this factory, and newInstance can also be called directly with ready values.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.location.domain.usecase.interactor.GeofenceInteractor;
import de.landavel.safes.location.domain.usecase.interactor.LocationInteractor;

import javax.inject.Provider;

public final class EditGeofenceViewModel_Factory implements Factory<EditGeofenceViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<GeofenceInteractor> geofenceInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public EditGeofenceViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<GeofenceInteractor> geofenceInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.geofenceInteractorProvider = geofenceInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public EditGeofenceViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. Each call builds a new view model rather than reusing an earlier one.
    return newInstance(childInteractorProvider.get(), geofenceInteractorProvider.get(), locationInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static EditGeofenceViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<GeofenceInteractor> geofenceInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new EditGeofenceViewModel_Factory(childInteractorProvider, geofenceInteractorProvider, locationInteractorProvider, webEngageAnalyticsProvider);
  }

  /**
   * Argument order here must match the EditGeofenceViewModel constructor, and the values are not
   * checked for null.
   */
  public static EditGeofenceViewModel newInstance(ChildInteractor childInteractor,
      GeofenceInteractor geofenceInteractor, LocationInteractor locationInteractor,
      WebEngageAnalytics webEngageAnalytics) {
    return new EditGeofenceViewModel(childInteractor, geofenceInteractor, locationInteractor, webEngageAnalytics);
  }
}
