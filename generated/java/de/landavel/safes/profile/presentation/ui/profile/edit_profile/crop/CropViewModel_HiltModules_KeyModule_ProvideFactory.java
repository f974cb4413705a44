/*
 * Dagger factory that returns the CropViewModel key string through one shared, lazily created
 * instance.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder defers building the single instance until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an exception if the module method yields null.
    return Preconditions.checkNotNullFromProvides(CropViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
