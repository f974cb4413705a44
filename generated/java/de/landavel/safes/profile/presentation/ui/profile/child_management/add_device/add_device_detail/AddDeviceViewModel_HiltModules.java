/*
 * Registers AddDeviceViewModel in two multibindings keyed by its fully qualified class name.
 * KeyModule adds the name to a string set, and BindsModule maps that name to the injected
 * ViewModel.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail;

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
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds is abstract and has no body. The map entry only exposes the existing
     * AddDeviceViewModel binding under the ViewModel type.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceViewModel")
    public abstract ViewModel binds(AddDeviceViewModel viewModel);
  }
}
