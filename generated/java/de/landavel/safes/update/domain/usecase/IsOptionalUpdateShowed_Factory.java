/*
 * Supplies IsOptionalUpdateShowed use cases to Dagger from a provider of ErrorHandler and a
 * provider of UpdateRepository. create stores the providers, get resolves them in that order, and
 * newInstance passes the two results to the constructor.
 */
package de.landavel.safes.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class IsOptionalUpdateShowed_Factory implements Factory<IsOptionalUpdateShowed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UpdateRepository> repositoryProvider;

  public IsOptionalUpdateShowed_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsOptionalUpdateShowed get() {
    // Each call resolves both providers afresh and returns a new use case object.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static IsOptionalUpdateShowed_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    return new IsOptionalUpdateShowed_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * The error handler comes before the repository, the reverse of GetUpdateStatus, because the
   * parameter order follows this use case's own constructor.
   */
  public static IsOptionalUpdateShowed newInstance(ErrorHandler errorHandler,
      UpdateRepository repository) {
    return new IsOptionalUpdateShowed(errorHandler, repository);
  }
}
