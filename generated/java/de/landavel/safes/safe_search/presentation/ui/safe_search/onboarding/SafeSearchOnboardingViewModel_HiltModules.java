/*
 * Registers SafeSearchOnboardingViewModel with Hilt's view-model lookup. KeyModule adds the
 * class's fully qualified name to a string set. BindsModule binds the view model under the same
 * name in a ViewModel map.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SafeSearchOnboardingViewModel_HiltModules {
  private SafeSearchOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the StringKey on binds, so both entries refer to the same
      // class after any rename or move.
      return "de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding.SafeSearchOnboardingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding.SafeSearchOnboardingViewModel")
    public abstract ViewModel binds(SafeSearchOnboardingViewModel vm);
  }
}
