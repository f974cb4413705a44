/*
 * Registers EditGeofenceViewModel with Hilt's view model lookup through two Dagger modules that
 * share one key string. KeyModule adds the class name to a set of keys. BindsModule puts the view
 * model, upcast to ViewModel, into a map under the same key.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditGeofenceViewModel_HiltModules {
  private EditGeofenceViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey on binds below, or the set entry and the map entry no
      // longer line up.
      return "de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.EditGeofenceViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.EditGeofenceViewModel")
    public abstract ViewModel binds(EditGeofenceViewModel vm);
  }
}
