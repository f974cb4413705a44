/*
 * Produces GetChildLocationHistory instances for dependency injection from providers of an error
 * handler, a location repository and a child repository. The constructor and create only store the
 * providers. get() resolves each one in that order and passes the results to newInstance, which
 * invokes the constructor, so every get() returns a new history use case.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class GetChildLocationHistory_Factory implements Factory<GetChildLocationHistory> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public GetChildLocationHistory_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetChildLocationHistory get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetChildLocationHistory_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetChildLocationHistory_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Lets callers construct the use case from already-resolved dependencies without going through
   * the providers.
   */
  public static GetChildLocationHistory newInstance(ErrorHandler errorHandler,
      LocationRepository repository, ChildRepository childRepository) {
    return new GetChildLocationHistory(errorHandler, repository, childRepository);
  }
}
