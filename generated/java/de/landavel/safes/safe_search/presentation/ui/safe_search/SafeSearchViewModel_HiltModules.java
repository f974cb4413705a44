/*
 * Registers SafeSearchViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to a set of string keys. BindsModule maps that same name to the view model inside
 * a map of ViewModel bindings.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SafeSearchViewModel_HiltModules {
  private SafeSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is kept identical to the StringKey on binds below, so the set entry and the
      // map entry name the same class. Renaming or moving the class means updating both.
      return "de.landavel.safes.safe_search.presentation.ui.safe_search.SafeSearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.safe_search.presentation.ui.safe_search.SafeSearchViewModel")
    public abstract ViewModel binds(SafeSearchViewModel vm);
  }
}
