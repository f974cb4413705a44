/*
 * Supplies the Hilt key string for CheckPinCodeViewModel from one lazily created, shared factory
 * instance.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is a Dagger factory to provide the key.
 */
public final class CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to KeyModule.provide and rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CheckPinCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call, so INSTANCE is built once and then reused.
   */
  private static final class InstanceHolder {
    private static final CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckPinCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
