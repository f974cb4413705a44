/*
 * Supplies LocationInteractor instances to Dagger from five use cases: activating a child's live
 * location, fetching location history, fetching the last location, a last-location stream and the
 * current latest location. Providers are stored at construction and only queried inside get(),
 * which resolves all five in declaration order and passes them to newInstance. The class keeps no
 * other state, so one factory can serve repeated get() calls. Each call produces a new
 * LocationInteractor from whatever the providers return at that moment.
 */
package de.landavel.safes.location.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.location.domain.usecase.ActivateChildLiveLocation;
import de.landavel.safes.location.domain.usecase.ChildLastLocationStream;
import de.landavel.safes.location.domain.usecase.CurrentChildLatestLocation;
import de.landavel.safes.location.domain.usecase.GetChildLastLocation;
import de.landavel.safes.location.domain.usecase.GetChildLocationHistory;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  /**
   * All five fields are final and set once in the constructor; a null provider would only surface
   * as a NullPointerException when get() dereferences it.
   */
  private final Provider<ActivateChildLiveLocation> activateChildLiveLocationProvider;

  private final Provider<GetChildLocationHistory> getChildLocationHistoryProvider;

  private final Provider<GetChildLastLocation> getChildLastLocationProvider;

  private final Provider<ChildLastLocationStream> childLastLocationStreamProvider;

  private final Provider<CurrentChildLatestLocation> currentChildLatestLocationProvider;

  public LocationInteractor_Factory(
      Provider<ActivateChildLiveLocation> activateChildLiveLocationProvider,
      Provider<GetChildLocationHistory> getChildLocationHistoryProvider,
      Provider<GetChildLastLocation> getChildLastLocationProvider,
      Provider<ChildLastLocationStream> childLastLocationStreamProvider,
      Provider<CurrentChildLatestLocation> currentChildLatestLocationProvider) {
    this.activateChildLiveLocationProvider = activateChildLiveLocationProvider;
    this.getChildLocationHistoryProvider = getChildLocationHistoryProvider;
    this.getChildLastLocationProvider = getChildLastLocationProvider;
    this.childLastLocationStreamProvider = childLastLocationStreamProvider;
    this.currentChildLatestLocationProvider = currentChildLatestLocationProvider;
  }

  @Override
  public LocationInteractor get() {
    // Providers are called left to right, so if one throws, the later ones are never asked and no
    // interactor is built.
    return newInstance(activateChildLiveLocationProvider.get(), getChildLocationHistoryProvider.get(), getChildLastLocationProvider.get(), childLastLocationStreamProvider.get(), currentChildLatestLocationProvider.get());
  }

  public static LocationInteractor_Factory create(
      Provider<ActivateChildLiveLocation> activateChildLiveLocationProvider,
      Provider<GetChildLocationHistory> getChildLocationHistoryProvider,
      Provider<GetChildLastLocation> getChildLastLocationProvider,
      Provider<ChildLastLocationStream> childLastLocationStreamProvider,
      Provider<CurrentChildLatestLocation> currentChildLatestLocationProvider) {
    // Equivalent to calling the constructor; each call returns a new factory wrapping the same
    // five providers.
    return new LocationInteractor_Factory(activateChildLiveLocationProvider, getChildLocationHistoryProvider, getChildLastLocationProvider, childLastLocationStreamProvider, currentChildLatestLocationProvider);
  }

  public static LocationInteractor newInstance(
      ActivateChildLiveLocation activateChildLiveLocation,
      GetChildLocationHistory getChildLocationHistory,
      GetChildLastLocation getChildLastLocation, ChildLastLocationStream childLastLocationStream,
      CurrentChildLatestLocation currentChildLatestLocation) {
    return new LocationInteractor(activateChildLiveLocation, getChildLocationHistory, getChildLastLocation, childLastLocationStream, currentChildLatestLocation);
  }
}
