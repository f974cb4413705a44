/*
 * Creates IsOnboardingConfirmed from an error handler and the safe search repository, which are
 * held as providers until get is called. create only wraps the providers. newInstance skips them
 * when both dependencies already exist.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class IsOnboardingConfirmed_Factory implements Factory<IsOnboardingConfirmed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  public IsOnboardingConfirmed_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsOnboardingConfirmed get() {
    // Every call gives a fresh IsOnboardingConfirmed, with both providers queried anew each time.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static IsOnboardingConfirmed_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    return new IsOnboardingConfirmed_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static IsOnboardingConfirmed newInstance(ErrorHandler errorHandler,
      SafeSearchRepository repository) {
    return new IsOnboardingConfirmed(errorHandler, repository);
  }
}
