/*
 * Wraps the default-avatar view model's key string as a Factory. get and provide both call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which throws on null.
 * Because the factory carries no fields, create returns a single shared instance.
 */
package de.landavel.safes.parent.presentation.pick_default_avatar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParentChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParentChooseDefaultAvatarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built the first time create reads it, through ordinary class initialization.
   */
  private static final class InstanceHolder {
    private static final ParentChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParentChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
