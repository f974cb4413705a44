/*
 * Supplies GetGeofenceList instances by resolving three stored providers: an error handler, a
 * location repository and a child repository. create and the constructor keep the providers
 * unresolved. get() resolves them on each call and calls newInstance, which constructs a new
 * GetGeofenceList, so no instance is cached here.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class GetGeofenceList_Factory implements Factory<GetGeofenceList> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public GetGeofenceList_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetGeofenceList get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetGeofenceList_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetGeofenceList_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies. The parameters
   * follow the order of the GetGeofenceList constructor.
   */
  public static GetGeofenceList newInstance(ErrorHandler errorHandler,
      LocationRepository repository, ChildRepository childRepository) {
    return new GetGeofenceList(errorHandler, repository, childRepository);
  }
}
