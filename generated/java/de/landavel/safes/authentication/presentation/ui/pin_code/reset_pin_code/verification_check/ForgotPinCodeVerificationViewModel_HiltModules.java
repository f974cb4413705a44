/*
 * Registers ForgotPinCodeVerificationViewModel with Hilt's view model multibindings. BindsModule
 * maps the fully qualified class name to the instance in a ViewModel map. KeyModule adds the same
 * name to a set of strings, so both bindings point at one view model.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPinCodeVerificationViewModel_HiltModules {
  private ForgotPinCodeVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check.ForgotPinCodeVerificationViewModel")
    public abstract ViewModel binds(ForgotPinCodeVerificationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character. A differing string would leave
      // this key without an entry in the ViewModel map.
      return "de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check.ForgotPinCodeVerificationViewModel";
    }
  }
}
