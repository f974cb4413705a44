/*
 * Wraps AddNewDeviceViewModel_HiltModules.KeyModule.provide as a factory whose single instance
 * comes from a lazily initialized holder class.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNewDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddNewDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the key method returns null
    // instead of a string.
    return Preconditions.checkNotNullFromProvides(AddNewDeviceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddNewDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNewDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
