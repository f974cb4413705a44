/*
 * Makes AddNDeviceByQrCodeViewModel findable by class name. KeyModule adds the fully qualified
 * name to a set of keys, and BindsModule enters the injected instance into a ViewModel map under
 * the identical string.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddNDeviceByQrCodeViewModel_HiltModules {
  private AddNDeviceByQrCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * provide is static, so no KeyModule instance is needed, and the private constructor keeps one
     * from being made.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code.AddNDeviceByQrCodeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code.AddNDeviceByQrCodeViewModel")
    public abstract ViewModel binds(AddNDeviceByQrCodeViewModel viewModel);
  }
}
