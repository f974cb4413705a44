/*
 * Registers AddNewDeviceViewModel for lookup by class name. KeyModule contributes the fully
 * qualified name to a string set, and BindsModule binds the injected instance into a ViewModel map
 * under the same key.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddNewDeviceViewModel_HiltModules {
  private AddNewDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.AddNewDeviceViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide. If one is renamed without the
     * other, the set and map entries no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.AddNewDeviceViewModel")
    public abstract ViewModel binds(AddNewDeviceViewModel viewModel);
  }
}
