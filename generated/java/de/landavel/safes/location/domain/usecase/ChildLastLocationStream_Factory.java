/*
 * Creates ChildLastLocationStream objects from two providers, one for an error handler and one for
 * a location repository; unlike most use-case factories here it takes no child repository. get()
 * resolves both and hands them to newInstance, which calls the constructor, so each call returns a
 * new instance.
 */
package de.landavel.safes.location.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.location.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class ChildLastLocationStream_Factory implements Factory<ChildLastLocationStream> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationRepository> repositoryProvider;

  public ChildLastLocationStream_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChildLastLocationStream get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ChildLastLocationStream_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<LocationRepository> repositoryProvider) {
    return new ChildLastLocationStream_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static ChildLastLocationStream newInstance(ErrorHandler errorHandler,
      LocationRepository repository) {
    return new ChildLastLocationStream(errorHandler, repository);
  }
}
