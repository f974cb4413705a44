/*
 * Creates ConfirmOnboarding with an error handler and the safe search repository, resolving both
 * from providers each time get is called. create stores the providers without touching them.
 * newInstance offers a direct path for callers that already hold the two dependencies.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class ConfirmOnboarding_Factory implements Factory<ConfirmOnboarding> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  public ConfirmOnboarding_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmOnboarding get() {
    // A new ConfirmOnboarding object is built on every get call, because this factory caches
    // nothing.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ConfirmOnboarding_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    return new ConfirmOnboarding_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static ConfirmOnboarding newInstance(ErrorHandler errorHandler,
      SafeSearchRepository repository) {
    return new ConfirmOnboarding(errorHandler, repository);
  }
}
