/*
 * Serves the WebFilterOnboardingViewModel key string as a Dagger Factory by calling
 * KeyModule.provide and rejecting a null result through checkNotNullFromProvides. create hands out
 * one shared instance, which the holder class builds lazily when first touched.
 */
package de.landavel.safes.web.presentation.ui.web_filter.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebFilterOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebFilterOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebFilterOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebFilterOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebFilterOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
