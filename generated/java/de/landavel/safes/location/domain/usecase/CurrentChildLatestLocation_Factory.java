/*
 * Provides CurrentChildLatestLocation instances by combining an error handler, a location
 * repository and a child repository, each taken from a provider kept in a final field. create and
 * the constructor store the providers without resolving them. Resolution happens in get(), which
 * calls newInstance and so returns a new object every time.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class CurrentChildLatestLocation_Factory implements Factory<CurrentChildLatestLocation> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public CurrentChildLatestLocation_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public CurrentChildLatestLocation get() {
    // Arguments are resolved in the order error handler, location repository, child repository,
    // matching the parameter order of newInstance.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static CurrentChildLatestLocation_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new CurrentChildLatestLocation_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Direct construction path that needs no providers, for callers whose dependencies are already
   * resolved.
   */
  public static CurrentChildLatestLocation newInstance(ErrorHandler errorHandler,
      LocationRepository repository, ChildRepository childRepository) {
    return new CurrentChildLatestLocation(errorHandler, repository, childRepository);
  }
}
