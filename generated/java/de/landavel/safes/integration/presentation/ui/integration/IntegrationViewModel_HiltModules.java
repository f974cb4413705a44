/*
 * Registers IntegrationViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a map under its fully qualified class name, and KeyModule
 * contributes that same name to a string set.
 */
package de.landavel.safes.integration.presentation.ui.integration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegrationViewModel_HiltModules {
  private IntegrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.integration.presentation.ui.integration.IntegrationViewModel")
    public abstract ViewModel binds(IntegrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name must match the StringKey in BindsModule character for character, so that
     * the set entry and the map key agree.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.integration.presentation.ui.integration.IntegrationViewModel";
    }
  }
}
