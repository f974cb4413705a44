/*
 * Supplies IsOnboardingConfirmed use cases to Dagger from two providers, an error handler and a
 * web repository. The constructor or create stores them, and they are resolved only when get()
 * runs.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class IsOnboardingConfirmed_Factory implements Factory<IsOnboardingConfirmed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebRepository> repositoryProvider;

  public IsOnboardingConfirmed_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsOnboardingConfirmed get() {
    // Resolves the error handler before the repository and builds a new IsOnboardingConfirmed on
    // every call, caching nothing.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static IsOnboardingConfirmed_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider) {
    return new IsOnboardingConfirmed_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static IsOnboardingConfirmed newInstance(ErrorHandler errorHandler,
      WebRepository repository) {
    return new IsOnboardingConfirmed(errorHandler, repository);
  }
}
