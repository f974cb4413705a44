/*
 * Exposes the KeyModule key string to the graph through a single factory object that holds no
 * state.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseDefaultAvatarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating INSTANCE until create first reads it, and class
   * initialization runs that creation exactly once, safely across threads.
   */
  private static final class InstanceHolder {
    private static final ChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
