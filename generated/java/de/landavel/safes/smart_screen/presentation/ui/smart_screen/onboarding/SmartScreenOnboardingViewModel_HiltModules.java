/*
 * Contributes SmartScreenOnboardingViewModel to two Dagger multibindings: a ViewModel entry keyed
 * by its class name in BindsModule, and that same name in a string set through KeyModule.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SmartScreenOnboardingViewModel_HiltModules {
  private SmartScreenOnboardingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding.SmartScreenOnboardingViewModel")
    public abstract ViewModel binds(SmartScreenOnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The string must match the BindsModule @StringKey character for character, so the set and
      // the map name the same ViewModel.
      return "de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding.SmartScreenOnboardingViewModel";
    }
  }
}
