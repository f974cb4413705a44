/*
 * Builds OnboardingState use-case objects for Dagger from two providers, one for ErrorHandler and
 * one for OnboardingRepository. get fetches a value from each provider in that order and passes
 * both to newInstance, which calls the constructor. create wraps the two providers in a new
 * factory.
 */
package de.landavel.safes.onboarding.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.onboarding.domain.repository.OnboardingRepository;

import javax.inject.Provider;

public final class OnboardingState_Factory implements Factory<OnboardingState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OnboardingRepository> repositoryProvider;

  public OnboardingState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new OnboardingState. Whether the handler and repository are shared depends
   * on their bindings.
   */
  @Override
  public OnboardingState get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static OnboardingState_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<OnboardingRepository> repositoryProvider) {
    return new OnboardingState_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Argument order follows the OnboardingState constructor: the error handler first, then the
   * repository.
   */
  public static OnboardingState newInstance(ErrorHandler errorHandler,
      OnboardingRepository repository) {
    return new OnboardingState(errorHandler, repository);
  }
}
