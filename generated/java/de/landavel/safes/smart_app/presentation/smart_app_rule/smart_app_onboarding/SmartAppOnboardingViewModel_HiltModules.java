/*
 * Registers SmartAppOnboardingViewModel with Hilt under its fully qualified class name.
 * BindsModule adds it once as a ViewModel map entry, and KeyModule adds it once as a String set
 * entry.
 */
package de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SmartAppOnboardingViewModel_HiltModules {
  private SmartAppOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds has no body. Dagger maps this key to the existing SmartAppOnboardingViewModel binding
     * rather than building anything here.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding.SmartAppOnboardingViewModel")
    public abstract ViewModel binds(SmartAppOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding.SmartAppOnboardingViewModel";
    }
  }
}
