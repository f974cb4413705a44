/*
 * Supplies ActivateChildLiveLocation instances to dependency injection from three stored
 * providers: an error handler, a location repository and a child repository. get() resolves each
 * provider in that order and forwards the values to newInstance, which invokes the constructor, so
 * each get() yields a new use-case object. create is a static shorthand for the constructor.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class ActivateChildLiveLocation_Factory implements Factory<ActivateChildLiveLocation> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ActivateChildLiveLocation_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ActivateChildLiveLocation get() {
    // Dependencies are fetched on each call rather than cached, so each result holds whatever the
    // providers return at that moment.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ActivateChildLiveLocation_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ActivateChildLiveLocation_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static ActivateChildLiveLocation newInstance(ErrorHandler errorHandler,
      LocationRepository repository, ChildRepository childRepository) {
    return new ActivateChildLiveLocation(errorHandler, repository, childRepository);
  }
}
