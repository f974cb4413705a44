/*
 * Registers ForgotPinCodeViewModel with Hilt's view model multibindings. BindsModule puts the
 * instance into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings, so the two entries describe one view model.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPinCodeViewModel_HiltModules {
  private ForgotPinCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.ForgotPinCodeViewModel")
    public abstract ViewModel binds(ForgotPinCodeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds above. A different string would name a
      // key that has no entry in the map.
      return "de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.ForgotPinCodeViewModel";
    }
  }
}
