/*
 * Provides the KeyModule class-name string through one shared, stateless factory, and get() just
 * calls the static provide().
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartScreenOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmartScreenOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the @Provides method triggers an immediate failure in
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SmartScreenOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first use through the holder class, and class initialization makes that thread
     * safe.
     */
    private static final SmartScreenOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartScreenOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
