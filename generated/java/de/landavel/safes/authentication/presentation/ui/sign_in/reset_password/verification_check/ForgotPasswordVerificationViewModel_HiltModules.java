/*
 * Registers ForgotPasswordVerificationViewModel with Dagger multibindings by its fully qualified
 * class name. BindsModule binds it into a String-keyed map of ViewModel, and KeyModule adds the
 * same name to a set of Strings.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordVerificationViewModel_HiltModules {
  private ForgotPasswordVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check.ForgotPasswordVerificationViewModel")
    public abstract ViewModel binds(ForgotPasswordVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, so the set entry and the map key stay paired.
      return "de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check.ForgotPasswordVerificationViewModel";
    }
  }
}
