/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. One stateless instance is reused by
 * every caller of create.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetUpNewPinCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetUpNewPinCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only when first touched, so the JVM creates INSTANCE lazily
    // and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, enforcing that @Provides results are
    // non-null.
    return Preconditions.checkNotNullFromProvides(SetUpNewPinCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetUpNewPinCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetUpNewPinCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
