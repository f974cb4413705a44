/*
 * Supplies KeyModule's view model key string to Dagger through one lazily created factory
 * instance.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGeofenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditGeofenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(EditGeofenceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is not created until create() first touches this holder class, and the JVM runs that
   * class initialisation once even when threads race.
   */
  private static final class InstanceHolder {
    private static final EditGeofenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditGeofenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
