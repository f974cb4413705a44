/*
 * Provides SearchLocation instances built from an error handler and a location repository, each
 * taken from a stored provider. get() resolves both on each call and delegates to newInstance,
 * which calls the SearchLocation constructor, so no instance is reused.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class SearchLocation_Factory implements Factory<SearchLocation> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  public SearchLocation_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchLocation get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static form of the constructor; it stores the providers without resolving them.
   */
  public static SearchLocation_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider) {
    return new SearchLocation_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static SearchLocation newInstance(ErrorHandler errorHandler,
      LocationRepository repository) {
    return new SearchLocation(errorHandler, repository);
  }
}
