/*
 * Builds UpdateParent objects for Dagger. It takes an ErrorHandler and a ParentRepository from
 * their providers and passes them to the UpdateParent constructor in that order.
 */
package de.landavel.safes.parent.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class UpdateParent_Factory implements Factory<UpdateParent> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  public UpdateParent_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> parentRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
  }

  @Override
  public UpdateParent get() {
    // Both providers are queried on every call, so a new UpdateParent is built each time, and
    // whether it shares dependencies with earlier ones depends on how those providers are scoped.
    // Java evaluates arguments left to right, so the error handler is resolved before the
    // repository.
    return newInstance(errorHandlerProvider.get(), parentRepositoryProvider.get());
  }

  public static UpdateParent_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> parentRepositoryProvider) {
    return new UpdateParent_Factory(errorHandlerProvider, parentRepositoryProvider);
  }

  /**
   * Skips the providers and wires dependencies that are already built straight into the
   * constructor.
   */
  public static UpdateParent newInstance(ErrorHandler errorHandler,
      ParentRepository parentRepository) {
    return new UpdateParent(errorHandler, parentRepository);
  }
}
