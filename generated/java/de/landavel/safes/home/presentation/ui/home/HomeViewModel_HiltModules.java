/*
 * Registers HomeViewModel with Dagger multibindings: KeyModule adds the class name to a string
 * set, and BindsModule puts the view model into a ViewModel map under the identical string key, so
 * the two literals must stay equal.
 */
package de.landavel.safes.home.presentation.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.home.presentation.ui.home.HomeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.home.presentation.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
