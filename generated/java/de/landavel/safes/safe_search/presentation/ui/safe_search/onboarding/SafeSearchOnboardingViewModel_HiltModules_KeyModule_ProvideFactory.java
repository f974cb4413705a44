/*
 * Exposes the onboarding view model's class-name key as a Dagger Factory of String. get()
 * delegates to provide(), which calls KeyModule.provide() and would throw on a null result.
 * create() returns one lazily created shared instance.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeSearchOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SafeSearchOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SafeSearchOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, on the first create() call, and shared by
     * all later calls.
     */
    private static final SafeSearchOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafeSearchOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
