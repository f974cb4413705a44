/*
 * Exposes KeyModule.provide as a Dagger Factory of String. A single stateless instance is created
 * lazily through the holder class, and get delegates to the static provide.
 */
package de.landavel.safes.integration.presentation.ui.create_pin_code;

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
    // checkNotNullFromProvides throws if the Provides method yields null. The constant name
    // returned here is never null.
    return Preconditions.checkNotNullFromProvides(CreatePinCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreatePinCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePinCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
