/*
 * Supplies the AddGeofenceViewModel key string as a Dagger factory. create() returns one shared
 * instance held in InstanceHolder, which the JVM initializes lazily on first use, and provide()
 * throws if KeyModule.provide() returns null.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddGeofenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddGeofenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddGeofenceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddGeofenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddGeofenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
