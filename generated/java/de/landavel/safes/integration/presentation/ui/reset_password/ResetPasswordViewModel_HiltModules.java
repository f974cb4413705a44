/*
 * Registers ResetPasswordViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule adds the view model to a map keyed by its fully qualified class name, and KeyModule
 * adds the same name to a set of strings.
 */
package de.landavel.safes.integration.presentation.ui.reset_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.integration.presentation.ui.reset_password.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This name must stay identical to the StringKey in BindsModule, so that the set entry and the
     * map key point to the same view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.integration.presentation.ui.reset_password.ResetPasswordViewModel";
    }
  }
}
