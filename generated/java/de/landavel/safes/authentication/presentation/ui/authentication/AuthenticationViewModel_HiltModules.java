/*
 * Registers AuthenticationViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, and BindsModule maps that same name to the injected view model.
 */
package de.landavel.safes.authentication.presentation.ui.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.authentication.presentation.ui.authentication.AuthenticationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string from KeyModule.provide exactly, so that both entries name
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.authentication.AuthenticationViewModel")
    public abstract ViewModel binds(AuthenticationViewModel viewModel);
  }
}
