/*
 * Registers CheckPinCodeViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, and BindsModule maps that name to the injected view model.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckPinCodeViewModel_HiltModules {
  private CheckPinCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code.CheckPinCodeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code.CheckPinCodeViewModel")
    public abstract ViewModel binds(CheckPinCodeViewModel viewModel);
  }
}
