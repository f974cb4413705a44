/*
 * Registers PairSuccessViewModel through Dagger multibindings in two halves that work as a pair.
 * BindsModule puts the injected view model into a map of ViewModel keyed by a String. KeyModule
 * adds a string to a set of strings.
 */
package de.landavel.safes.child.presentation.ui.pair_success;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PairSuccessViewModel_HiltModules {
  private PairSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.child.presentation.ui.pair_success.PairSuccessViewModel")
    public abstract ViewModel binds(PairSuccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.child.presentation.ui.pair_success.PairSuccessViewModel";
    }
  }
}
