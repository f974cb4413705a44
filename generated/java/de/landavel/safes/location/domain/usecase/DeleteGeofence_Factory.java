/*
 * Builds DeleteGeofence objects from providers of an error handler, a location repository and a
 * child repository. The constructor and create only keep the providers. Each get() resolves all
 * three and delegates to newInstance, which calls the DeleteGeofence constructor, so no instance
 * is reused between calls.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class DeleteGeofence_Factory implements Factory<DeleteGeofence> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public DeleteGeofence_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public DeleteGeofence get() {
    // A provider that throws here ends the whole call before the use case is constructed.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static DeleteGeofence_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new DeleteGeofence_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies in constructor order.
   */
  public static DeleteGeofence newInstance(ErrorHandler errorHandler, LocationRepository repository,
      ChildRepository childRepository) {
    return new DeleteGeofence(errorHandler, repository, childRepository);
  }
}
