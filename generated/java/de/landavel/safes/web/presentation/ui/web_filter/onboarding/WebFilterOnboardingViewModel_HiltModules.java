/*
 * Registers WebFilterOnboardingViewModel with Hilt under its fully qualified class name in two
 * places. BindsModule uses it as a key in a String-to-ViewModel map, and KeyModule adds it as an
 * entry in a String set. The map key and the set entry carry the same literal.
 */
package de.landavel.safes.web.presentation.ui.web_filter.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebFilterOnboardingViewModel_HiltModules {
  private WebFilterOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.web.presentation.ui.web_filter.onboarding.WebFilterOnboardingViewModel")
    public abstract ViewModel binds(WebFilterOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.web.presentation.ui.web_filter.onboarding.WebFilterOnboardingViewModel";
    }
  }
}
