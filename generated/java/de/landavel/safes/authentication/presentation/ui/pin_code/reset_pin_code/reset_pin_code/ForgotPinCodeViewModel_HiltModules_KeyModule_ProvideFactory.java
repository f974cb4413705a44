/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, shared through one stateless
 * instance.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPinCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPinCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access. JVM class initialization therefore creates
    // the single instance lazily and without races.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, because a non-nullable @Provides
    // result may not be null.
    return Preconditions.checkNotNullFromProvides(ForgotPinCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgotPinCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPinCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
