/*
 * Creates GetChildLastLocation objects from providers of an error handler, a child repository and
 * a location repository. Each get() resolves the three providers and forwards the values to
 * newInstance, which calls the constructor, so a new use case is returned per call.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class GetChildLastLocation_Factory implements Factory<GetChildLastLocation> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  /**
   * The child repository comes before the location repository here. This is the reverse of the
   * other use-case factories that take both repositories, so the arguments to the constructor,
   * create and newInstance must follow this order.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  public GetChildLastLocation_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetChildLastLocation get() {
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static GetChildLastLocation_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetChildLastLocation_Factory(errorHandlerProvider, childRepositoryProvider, locationRepositoryProvider);
  }

  public static GetChildLastLocation newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, LocationRepository locationRepository) {
    return new GetChildLastLocation(errorHandler, childRepository, locationRepository);
  }
}
