/*
 * Builds SmartAppOnboardingViewModel from a single SmartAppInteractor. The stored provider is read
 * on each get call, and its value is passed to newInstance, which invokes the view model
 * constructor. create wraps a provider in a new factory.
 */
package de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding;

import dagger.internal.Factory;

import de.landavel.safes.smart_app.domain.usecase.interactor.SmartAppInteractor;

import javax.inject.Provider;

public final class SmartAppOnboardingViewModel_Factory implements Factory<SmartAppOnboardingViewModel> {
  private final Provider<SmartAppInteractor> smartAppInteractorProvider;

  public SmartAppOnboardingViewModel_Factory(
      Provider<SmartAppInteractor> smartAppInteractorProvider) {
    this.smartAppInteractorProvider = smartAppInteractorProvider;
  }

  @Override
  public SmartAppOnboardingViewModel get() {
    return newInstance(smartAppInteractorProvider.get());
  }

  public static SmartAppOnboardingViewModel_Factory create(
      Provider<SmartAppInteractor> smartAppInteractorProvider) {
    return new SmartAppOnboardingViewModel_Factory(smartAppInteractorProvider);
  }

  /**
   * Lets a caller pass an interactor directly and skip the provider.
   */
  public static SmartAppOnboardingViewModel newInstance(SmartAppInteractor smartAppInteractor) {
    return new SmartAppOnboardingViewModel(smartAppInteractor);
  }
}
