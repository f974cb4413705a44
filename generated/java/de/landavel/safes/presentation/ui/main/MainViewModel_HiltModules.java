/*
 * Registers MainViewModel with Dagger multibindings. BindsModule puts it into a ViewModel map
 * under its fully qualified class name. KeyModule adds the identical name to a string set.
 */
package de.landavel.safes.presentation.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.presentation.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The returned string has to stay identical to the map key above, because both refer to this
      // one view model.
      return "de.landavel.safes.presentation.ui.main.MainViewModel";
    }
  }
}
