/*
 * Builds a GeofenceInteractor for Dagger out of six use-case providers, which cover listing,
 * adding, editing and deleting geofences, searching locations and reading device geofence
 * applications. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() asks each provider once and hands the results to newInstance. Each get() call
 * asks the providers again, so whether callers share one interactor depends on how those providers
 * are scoped, not on this class.
 */
package de.landavel.safes.location.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.location.domain.usecase.AddGeofence;
import de.landavel.safes.location.domain.usecase.DeleteGeofence;
import de.landavel.safes.location.domain.usecase.EditGeofence;
import de.landavel.safes.location.domain.usecase.GetDeviceGeofenceApplications;
import de.landavel.safes.location.domain.usecase.GetGeofenceList;
import de.landavel.safes.location.domain.usecase.SearchLocation;

import javax.inject.Provider;

public final class GeofenceInteractor_Factory implements Factory<GeofenceInteractor> {
  /**
   * Providers are held instead of values so that each use case is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<GetGeofenceList> getGeofenceListProvider;

  private final Provider<AddGeofence> addProvider;

  private final Provider<EditGeofence> editProvider;

  private final Provider<DeleteGeofence> deleteProvider;

  private final Provider<SearchLocation> searchLocationProvider;

  private final Provider<GetDeviceGeofenceApplications> getDeviceGeofenceApplicationsProvider;

  public GeofenceInteractor_Factory(Provider<GetGeofenceList> getGeofenceListProvider,
      Provider<AddGeofence> addProvider, Provider<EditGeofence> editProvider,
      Provider<DeleteGeofence> deleteProvider, Provider<SearchLocation> searchLocationProvider,
      Provider<GetDeviceGeofenceApplications> getDeviceGeofenceApplicationsProvider) {
    this.getGeofenceListProvider = getGeofenceListProvider;
    this.addProvider = addProvider;
    this.editProvider = editProvider;
    this.deleteProvider = deleteProvider;
    this.searchLocationProvider = searchLocationProvider;
    this.getDeviceGeofenceApplicationsProvider = getDeviceGeofenceApplicationsProvider;
  }

  @Override
  public GeofenceInteractor get() {
    // The six arguments all have different types, so a mismatch with the GeofenceInteractor
    // constructor order fails to compile instead of silently swapping dependencies.
    return newInstance(getGeofenceListProvider.get(), addProvider.get(), editProvider.get(), deleteProvider.get(), searchLocationProvider.get(), getDeviceGeofenceApplicationsProvider.get());
  }

  public static GeofenceInteractor_Factory create(Provider<GetGeofenceList> getGeofenceListProvider,
      Provider<AddGeofence> addProvider, Provider<EditGeofence> editProvider,
      Provider<DeleteGeofence> deleteProvider, Provider<SearchLocation> searchLocationProvider,
      Provider<GetDeviceGeofenceApplications> getDeviceGeofenceApplicationsProvider) {
    return new GeofenceInteractor_Factory(getGeofenceListProvider, addProvider, editProvider, deleteProvider, searchLocationProvider, getDeviceGeofenceApplicationsProvider);
  }

  /**
   * Lets callers build the interactor from ready objects without any providers; get() routes
   * through here, so both paths construct it the same way.
   */
  public static GeofenceInteractor newInstance(GetGeofenceList getGeofenceList, AddGeofence add,
      EditGeofence edit, DeleteGeofence delete, SearchLocation searchLocation,
      GetDeviceGeofenceApplications getDeviceGeofenceApplications) {
    return new GeofenceInteractor(getGeofenceList, add, edit, delete, searchLocation, getDeviceGeofenceApplications);
  }
}
