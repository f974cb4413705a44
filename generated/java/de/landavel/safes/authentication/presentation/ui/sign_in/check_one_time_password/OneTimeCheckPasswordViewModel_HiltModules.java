/*
 * Registers OneTimeCheckPasswordViewModel with Hilt's view model multibindings. BindsModule places
 * the instance into a ViewModel map under its fully qualified class name. KeyModule contributes
 * the same name to a set of strings, so the name in the set and the map key identify one view
 * model.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OneTimeCheckPasswordViewModel_HiltModules {
  private OneTimeCheckPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password.OneTimeCheckPasswordViewModel")
    public abstract ViewModel binds(OneTimeCheckPasswordViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey on binds above. A mismatch would name a key that has
      // no matching map entry.
      return "de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password.OneTimeCheckPasswordViewModel";
    }
  }
}
