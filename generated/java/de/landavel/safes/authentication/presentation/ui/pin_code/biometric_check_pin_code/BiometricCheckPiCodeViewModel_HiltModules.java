/*
 * Registers BiometricCheckPiCodeViewModel with Hilt: KeyModule adds its fully qualified class name
 * to a string set, and BindsModule maps the same name to the injected view model.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BiometricCheckPiCodeViewModel_HiltModules {
  private BiometricCheckPiCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static, so Dagger can call it without an instance of this module, whose
     * constructor is private.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.BiometricCheckPiCodeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the string from KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.BiometricCheckPiCodeViewModel")
    public abstract ViewModel binds(BiometricCheckPiCodeViewModel viewModel);
  }
}
