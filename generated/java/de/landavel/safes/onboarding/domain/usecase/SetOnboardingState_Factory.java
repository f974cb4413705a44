/*
 * Builds SetOnboardingState use-case objects for Dagger, using the same two dependencies as
 * OnboardingState_Factory: an ErrorHandler and an OnboardingRepository. get reads both providers
 * and forwards the values to newInstance, which invokes the constructor. create pairs the
 * providers into a new factory.
 */
package de.landavel.safes.onboarding.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.onboarding.domain.repository.OnboardingRepository;

import javax.inject.Provider;

public final class SetOnboardingState_Factory implements Factory<SetOnboardingState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OnboardingRepository> repositoryProvider;

  public SetOnboardingState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetOnboardingState get() {
    // Providers are read on every call, so each SetOnboardingState gets whatever instances the
    // bindings hand out at that moment.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetOnboardingState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    return new SetOnboardingState_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Constructor arguments are passed as error handler first, then repository, matching
   * SetOnboardingState.
   */
  public static SetOnboardingState newInstance(ErrorHandler errorHandler,
      OnboardingRepository repository) {
    return new SetOnboardingState(errorHandler, repository);
  }
}
