/*
 * Adds AddGeofenceViewModel to Hilt's view model bindings. BindsModule maps the class-name string
 * to the view model as a ViewModel, and KeyModule contributes the same string to a set of keys.
 * Both modules have private constructors and expose their bindings through an abstract or a static
 * method, so no module instance is needed.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddGeofenceViewModel_HiltModules {
  private AddGeofenceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.location.presentation.ui.location.geofence.add_geofence.AddGeofenceViewModel")
    public abstract ViewModel binds(AddGeofenceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.location.presentation.ui.location.geofence.add_geofence.AddGeofenceViewModel";
    }
  }
}
