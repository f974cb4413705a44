/*
 * Registers CreatePinCodeViewModel with Hilt's view model lookup in two parts. BindsModule adds
 * the view model to a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings. The two literals must stay identical character for
 * character, or the set entry will not match the map key.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreatePinCodeViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeViewModel")
    public abstract ViewModel binds(CreatePinCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeViewModel";
    }
  }

  private CreatePinCodeViewModel_HiltModules() {
  }
}
