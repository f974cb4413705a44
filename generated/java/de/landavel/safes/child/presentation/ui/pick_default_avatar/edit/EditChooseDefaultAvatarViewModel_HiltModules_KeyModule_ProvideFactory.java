/*
 * Feeds the KeyModule key string into the graph through a single shared factory that holds no
 * state.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditChooseDefaultAvatarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created on the first read by create, and class initialization keeps that creation
   * to a single run, even when threads race.
   */
  private static final class InstanceHolder {
    private static final EditChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditChooseDefaultAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
