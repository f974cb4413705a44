/*
 * Supplies ConfirmOnboarding use cases to Dagger from two stored providers, an error handler and a
 * web repository, which are resolved in that order on each get() and passed to newInstance.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class ConfirmOnboarding_Factory implements Factory<ConfirmOnboarding> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebRepository> repositoryProvider;

  public ConfirmOnboarding_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmOnboarding get() {
    // A new ConfirmOnboarding is built on every call. A null provider passed to the constructor
    // surfaces here as a NullPointerException, not when the factory is created.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ConfirmOnboarding_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider) {
    return new ConfirmOnboarding_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static ConfirmOnboarding newInstance(ErrorHandler errorHandler, WebRepository repository) {
    return new ConfirmOnboarding(errorHandler, repository);
  }
}
