/*
 * Registers AddDeviceViewModel with Hilt. BindsModule maps the class name to the injected instance
 * as a ViewModel, and KeyModule contributes the same name to a string set.
 */
package de.landavel.safes.child.presentation.ui.add_device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddDeviceViewModel_HiltModules {
  private AddDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string returned by KeyModule.provide below, since both
     * name this view model.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.child.presentation.ui.add_device.AddDeviceViewModel")
    public abstract ViewModel binds(AddDeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.child.presentation.ui.add_device.AddDeviceViewModel";
    }
  }
}
