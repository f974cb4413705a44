/*
 * Offers AddNDeviceByQrCodeViewModel_HiltModules.KeyModule.provide as a factory. create always
 * returns the one INSTANCE from the holder class, and get simply delegates to provide.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNDeviceByQrCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddNDeviceByQrCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(AddNDeviceByQrCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddNDeviceByQrCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNDeviceByQrCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
