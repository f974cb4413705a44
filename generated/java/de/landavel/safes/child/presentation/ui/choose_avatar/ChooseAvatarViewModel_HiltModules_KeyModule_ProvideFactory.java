/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Get and the static provide both return
 * the view model's class name, checked for null, and create returns one lazily built shared
 * instance.
 */
package de.landavel.safes.child.presentation.ui.choose_avatar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module's provide method returns null instead of a name.
    return Preconditions.checkNotNullFromProvides(ChooseAvatarViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
