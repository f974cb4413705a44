/*
 * Registers SetUpNewPasswordViewModel with Dagger multibindings under its fully qualified class
 * name. BindsModule puts it into a String-keyed ViewModel map, and KeyModule contributes the
 * identical name to a String set.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetUpNewPasswordViewModel_HiltModules {
  private SetUpNewPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password.SetUpNewPasswordViewModel")
    public abstract ViewModel binds(SetUpNewPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, or the set and the map will
      // name different entries.
      return "de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password.SetUpNewPasswordViewModel";
    }
  }
}
