/*
 * Registers SignUpViewModel with Dagger through two modules: BindsModule adds it to a map of
 * ViewModel bindings, and KeyModule adds its class name to a set of strings.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_up.signup.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "de.landavel.safes.authentication.presentation.ui.sign_up.signup.SignUpViewModel";
    }
  }
}
