/*
 * Registers CheckPasswordViewModel with Dagger multibindings, keyed by its fully qualified class
 * name. BindsModule adds it to a String-keyed map of ViewModel, and KeyModule adds the same name
 * to a String set.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckPasswordViewModel_HiltModules {
  private CheckPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel")
    public abstract ViewModel binds(CheckPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character, or the set entry
      // and the map key stop lining up.
      return "de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel";
    }
  }
}
