/*
 * Supplies GetUpdateStatus use cases to Dagger by pairing a provider of UpdateRepository with a
 * provider of ErrorHandler. create keeps the two providers, and get resolves them, repository
 * first. newInstance then hands both values straight to the constructor.
 */
package de.landavel.safes.update.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.update.domain.repository.UpdateRepository;

import javax.inject.Provider;

public final class GetUpdateStatus_Factory implements Factory<GetUpdateStatus> {
  private final Provider<UpdateRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GetUpdateStatus_Factory(Provider<UpdateRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetUpdateStatus get() {
    // A new GetUpdateStatus is built on each call; nothing in this factory keeps it between calls.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetUpdateStatus_Factory create(Provider<UpdateRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GetUpdateStatus_Factory(repositoryProvider, errorHandlerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static GetUpdateStatus newInstance(UpdateRepository repository,
      ErrorHandler errorHandler) {
    return new GetUpdateStatus(repository, errorHandler);
  }
}
