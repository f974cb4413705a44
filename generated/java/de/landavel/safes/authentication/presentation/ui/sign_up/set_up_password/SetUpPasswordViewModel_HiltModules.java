/*
 * Registers SetUpPasswordViewModel with Hilt's view model lookup in two parts. BindsModule maps
 * its fully qualified class name to the view model as a ViewModel, and KeyModule puts that same
 * name into a string set. The two literals must stay identical, or the set entry will find no map
 * key.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetUpPasswordViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetUpPasswordViewModel")
    public abstract ViewModel binds(SetUpPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this single name to a string set merged with other modules' keys. A duplicate
     * string adds nothing new.
     */
    @Provides
    @IntoSet
    public static String provide() {

      return "de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetUpPasswordViewModel";
    }
  }

  private SetUpPasswordViewModel_HiltModules() {
  }
}
