/*
 * Registers ChooseRoleViewModel with Hilt: KeyModule contributes its fully qualified class name to
 * a string set, while BindsModule maps that same name to the injected view model.
 */
package de.landavel.safes.authentication.presentation.ui.choose_role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseRoleViewModel_HiltModules {
  private ChooseRoleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.authentication.presentation.ui.choose_role.ChooseRoleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here must equal the one KeyModule.provide returns, or the two entries drift
     * apart.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.authentication.presentation.ui.choose_role.ChooseRoleViewModel")
    public abstract ViewModel binds(ChooseRoleViewModel viewModel);
  }
}
