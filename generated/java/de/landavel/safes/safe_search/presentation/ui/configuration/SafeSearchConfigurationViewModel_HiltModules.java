/*
 * Registers SafeSearchConfigurationViewModel through two Dagger modules. One adds the view model
 * to a ViewModel map under its class name, and the other adds that same name to a set of strings.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SafeSearchConfigurationViewModel_HiltModules {
  private SafeSearchConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must exactly equal the string KeyModule.provide returns, or the map entry and
     * the key set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.safe_search.presentation.ui.configuration.SafeSearchConfigurationViewModel")
    public abstract ViewModel binds(SafeSearchConfigurationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.safe_search.presentation.ui.configuration.SafeSearchConfigurationViewModel";
    }
  }
}
