/*
 * Supplies the Hilt key string for BiometricCheckPiCodeViewModel through a single shared factory
 * object.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is a Dagger factory to provide the key.
 */
public final class BiometricCheckPiCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BiometricCheckPiCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide ever returns
    // null; here that method returns a constant.
    return Preconditions.checkNotNullFromProvides(BiometricCheckPiCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on the first create() call, so every caller receives the same instance.
   */
  private static final class InstanceHolder {
    private static final BiometricCheckPiCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricCheckPiCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
