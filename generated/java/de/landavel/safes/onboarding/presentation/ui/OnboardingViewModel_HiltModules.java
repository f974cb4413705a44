/*
 * Registers OnboardingViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule files the view model in a ViewModel map under its fully qualified class name.
 * KeyModule adds that same name to a string set, so the name can be resolved to the map entry.
 */
package de.landavel.safes.onboarding.presentation.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel, keyed by its class name in the multibound map.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.onboarding.presentation.ui.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.onboarding.presentation.ui.OnboardingViewModel";
    }
  }
}
