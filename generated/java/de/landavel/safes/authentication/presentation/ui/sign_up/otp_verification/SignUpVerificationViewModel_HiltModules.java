/*
 * Registers SignUpVerificationViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the view model into a ViewModel map under its fully qualified class name, and KeyModule
 * adds the same name to a set of strings. The two literals must match exactly, or the set entry
 * will point at no map key.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpVerificationViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationViewModel")
    public abstract ViewModel binds(SignUpVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this one name to a string set shared with other modules' contributions. An equal string
     * adds no second entry.
     */
    @Provides
    @IntoSet
    public static String provide() {

      return "de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationViewModel";
    }
  }

  private SignUpVerificationViewModel_HiltModules() {
  }
}
