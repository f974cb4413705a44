/*
 * Creates GetMapImage objects from two providers, one for an error handler and one for a location
 * repository. get() resolves both and passes them to newInstance, which calls the constructor, so
 * each call yields a new GetMapImage.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class GetMapImage_Factory implements Factory<GetMapImage> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  public GetMapImage_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMapImage get() {
    // Both providers are queried on every call, not once at construction.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetMapImage_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider) {
    return new GetMapImage_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Skips the providers when both dependencies are already available.
   */
  public static GetMapImage newInstance(ErrorHandler errorHandler, LocationRepository repository) {
    return new GetMapImage(errorHandler, repository);
  }
}
