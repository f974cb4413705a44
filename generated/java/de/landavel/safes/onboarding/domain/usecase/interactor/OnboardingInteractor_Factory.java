/*
 * Builds OnboardingInteractor for Dagger by combining two onboarding use cases:
 * SetOnboardingState, which writes the state, and OnboardingState, which reads it. Their factories
 * are OnboardingState_Factory and SetOnboardingState_Factory. get pulls one of each from its
 * provider and hands them to newInstance.
 */
package de.landavel.safes.onboarding.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.onboarding.domain.usecase.OnboardingState;
import de.landavel.safes.onboarding.domain.usecase.SetOnboardingState;

import javax.inject.Provider;

public final class OnboardingInteractor_Factory implements Factory<OnboardingInteractor> {
  private final Provider<SetOnboardingState> setStateProvider;

  private final Provider<OnboardingState> stateProvider;

  public OnboardingInteractor_Factory(Provider<SetOnboardingState> setStateProvider,
      Provider<OnboardingState> stateProvider) {
    this.setStateProvider = setStateProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public OnboardingInteractor get() {
    // The setter use case is requested before the reader. Each use case's own factory then builds
    // it from its error handler and repository.
    return newInstance(setStateProvider.get(), stateProvider.get());
  }

  public static OnboardingInteractor_Factory create(Provider<SetOnboardingState> setStateProvider,
      Provider<OnboardingState> stateProvider) {
    return new OnboardingInteractor_Factory(setStateProvider, stateProvider);
  }

  /**
   * Argument order is the setter first, then the state reader, as the OnboardingInteractor
   * constructor expects.
   */
  public static OnboardingInteractor newInstance(SetOnboardingState setState,
      OnboardingState state) {
    return new OnboardingInteractor(setState, state);
  }
}
