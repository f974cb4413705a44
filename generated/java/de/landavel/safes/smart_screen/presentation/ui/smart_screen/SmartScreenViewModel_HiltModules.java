/*
 * Registers SmartScreenViewModel with Dagger through two modules. BindsModule puts the view model
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of strings.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SmartScreenViewModel_HiltModules {
  private SmartScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.smart_screen.presentation.ui.smart_screen.SmartScreenViewModel")
    public abstract ViewModel binds(SmartScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, or the set entry and the map key no
      // longer match.
      return "de.landavel.safes.smart_screen.presentation.ui.smart_screen.SmartScreenViewModel";
    }
  }
}
