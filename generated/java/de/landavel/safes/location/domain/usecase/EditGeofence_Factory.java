/*
 * Supplies EditGeofence instances, each built from an error handler, a location repository and a
 * child repository taken from providers. The providers are stored once, and get() resolves them on
 * every call and passes them through newInstance. Each request therefore yields a separate
 * EditGeofence, while the lifetime of the dependencies is left to the providers themselves.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class EditGeofence_Factory implements Factory<EditGeofence> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public EditGeofence_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public EditGeofence get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static EditGeofence_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new EditGeofence_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static EditGeofence newInstance(ErrorHandler errorHandler, LocationRepository repository,
      ChildRepository childRepository) {
    return new EditGeofence(errorHandler, repository, childRepository);
  }
}
