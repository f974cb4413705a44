/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Get delegates to the static provide,
 * which returns the view model's class name after a non-null check, and create returns one shared
 * instance.
 */
package de.landavel.safes.child.presentation.ui.edit_device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditDeviceViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating INSTANCE until create is first called.
  private static final class InstanceHolder {
    private static final EditDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
