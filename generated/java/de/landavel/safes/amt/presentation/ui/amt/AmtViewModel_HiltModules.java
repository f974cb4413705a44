/*
 * Registers AmtViewModel with Hilt. BindsModule puts it into a String-to-ViewModel map, and
 * KeyModule adds the same class-name string to a set of keys.
 */
package de.landavel.safes.amt.presentation.ui.amt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AmtViewModel_HiltModules {
  private AmtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.amt.presentation.ui.amt.AmtViewModel")
    public abstract ViewModel binds(AmtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.amt.presentation.ui.amt.AmtViewModel";
    }
  }
}
