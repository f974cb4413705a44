/*
 * Registers SignInViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule adds it to a String-keyed ViewModel map, and KeyModule puts the same name into a
 * String set.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.SignInViewModel")
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, or the map key and the set entry no
      // longer correspond.
      return "de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.SignInViewModel";
    }
  }
}
