/*
 * Registers SecurityViewModel via Dagger multibindings: one module contributes it to a
 * String-keyed ViewModel map, the other contributes its key to a string set.
 */
package de.landavel.safes.profile.presentation.ui.profile.security.component;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecurityViewModel_HiltModules {
  private SecurityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The fully qualified class name serves as the map key and must equal the string
     * KeyModule.provide() returns.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.profile.presentation.ui.profile.security.component.SecurityViewModel")
    public abstract ViewModel binds(SecurityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.profile.presentation.ui.profile.security.component.SecurityViewModel";
    }
  }
}
