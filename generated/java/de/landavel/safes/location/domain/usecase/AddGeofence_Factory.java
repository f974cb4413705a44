/*
 * Produces AddGeofence objects from providers of an error handler, a location repository and a
 * child repository. The providers are only stored at construction. get() pulls one value from each
 * and passes them through newInstance to the constructor, giving a new AddGeofence per call.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class AddGeofence_Factory implements Factory<AddGeofence> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public AddGeofence_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public AddGeofence get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static AddGeofence_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new AddGeofence_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Static builder for dependencies that are already resolved. The parameter order (error handler,
   * location repository, child repository) must match the AddGeofence constructor.
   */
  public static AddGeofence newInstance(ErrorHandler errorHandler, LocationRepository repository,
      ChildRepository childRepository) {
    return new AddGeofence(errorHandler, repository, childRepository);
  }
}
