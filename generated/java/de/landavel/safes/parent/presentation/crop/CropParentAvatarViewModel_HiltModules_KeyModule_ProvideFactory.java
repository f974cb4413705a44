/*
 * Exposes the crop view model's key string as a Factory. Both get and provide delegate to
 * KeyModule.provide, and checkNotNullFromProvides throws if that returns null. The factory holds
 * no state, so create always hands back one shared instance.
 */
package de.landavel.safes.parent.presentation.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropParentAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CropParentAvatarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CropParentAvatarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, which makes creation lazy
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CropParentAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CropParentAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
