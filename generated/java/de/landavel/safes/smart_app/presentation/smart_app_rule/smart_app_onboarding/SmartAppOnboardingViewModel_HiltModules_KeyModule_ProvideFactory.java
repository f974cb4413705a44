/*
 * Supplies the SmartAppOnboardingViewModel key string to Dagger through one reused factory
 * instance, null-checking what KeyModule.provide returns.
 */
package de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartAppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmartAppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from KeyModule.provide throws here instead of adding null to the key set.
    return Preconditions.checkNotNullFromProvides(SmartAppOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SmartAppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartAppOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
