/*
 * Builds GetDeviceGeofenceApplications objects from an error handler provider and a child
 * repository provider; no location repository is involved. get() resolves both providers on each
 * call and passes them to newInstance, which calls the constructor, so every call returns a new
 * instance.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;

import javax.inject.Provider;

public final class GetDeviceGeofenceApplications_Factory implements Factory<GetDeviceGeofenceApplications> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public GetDeviceGeofenceApplications_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetDeviceGeofenceApplications get() {
    // The error handler is resolved first and the child repository second, the same order that
    // newInstance expects.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get());
  }

  public static GetDeviceGeofenceApplications_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetDeviceGeofenceApplications_Factory(errorHandlerProvider, childRepositoryProvider);
  }

  public static GetDeviceGeofenceApplications newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository) {
    return new GetDeviceGeofenceApplications(errorHandler, childRepository);
  }
}
