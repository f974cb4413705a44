/*
 * Registers SetUpNewPinCodeViewModel with Hilt's view model multibindings. BindsModule binds the
 * instance into a ViewModel map under its fully qualified class name. KeyModule contributes that
 * same name to a set of strings, so the map entry and the key refer to one view model.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetUpNewPinCodeViewModel_HiltModules {
  private SetUpNewPinCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code.SetUpNewPinCodeViewModel")
    public abstract ViewModel binds(SetUpNewPinCodeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey on binds above. Otherwise the string in the set names a
      // key with no map entry.
      return "de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code.SetUpNewPinCodeViewModel";
    }
  }
}
