/*
 * Supplies SetOptionalUpdateShowed use cases to Dagger from a provider of ErrorHandler and a
 * provider of UpdateRepository. The shape matches the IsOptionalUpdateShowed factory: create holds
 * the providers, get resolves them, and newInstance calls the constructor.
 */
package de.landavel.safes.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class SetOptionalUpdateShowed_Factory implements Factory<SetOptionalUpdateShowed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UpdateRepository> repositoryProvider;

  public SetOptionalUpdateShowed_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetOptionalUpdateShowed get() {
    // The error handler is resolved before the repository, and a new use case results on every
    // call.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetOptionalUpdateShowed_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UpdateRepository> repositoryProvider) {
    return new SetOptionalUpdateShowed_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * The argument order, error handler then repository, mirrors the constructor this calls.
   */
  public static SetOptionalUpdateShowed newInstance(ErrorHandler errorHandler,
      UpdateRepository repository) {
    return new SetOptionalUpdateShowed(errorHandler, repository);
  }
}
