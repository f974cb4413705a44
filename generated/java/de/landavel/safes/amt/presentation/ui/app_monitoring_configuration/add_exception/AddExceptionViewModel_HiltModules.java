/*
 * Adds AddExceptionViewModel to Hilt's ViewModel bindings. BindsModule places the instance in a
 * map keyed by its class name, and KeyModule contributes that same name to a set of keys.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddExceptionViewModel_HiltModules {
  /**
   * Private constructors stop these holder classes from being instantiated, since Dagger uses only
   * their static and abstract members.
   */
  private AddExceptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception.AddExceptionViewModel")
    public abstract ViewModel binds(AddExceptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception.AddExceptionViewModel";
    }
  }
}
