/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, returning the view model's class-name
 * key on each get(). The factory holds no state, so create() always hands back one shared
 * instance.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatePinCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreatePinCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(CreatePinCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds INSTANCE only when create() first reads it, and JVM class
   * initialization makes that build happen once across threads.
   */
  private static final class InstanceHolder {
    private static final CreatePinCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePinCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
