/*
 * Builds ChannelsAccessType objects for Dagger from three dependencies: an ErrorHandler, a
 * ParentRepository and an AccessRepository. Each has its own provider field, and get() resolves
 * all three before newInstance passes them to the constructor, so each call returns a new object.
 */
package de.landavel.safes.chat.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.repository.AccessRepository;
import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChannelsAccessType_Factory implements Factory<ChannelsAccessType> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Despite its generic name this provider yields a ParentRepository, not a chat repository; it
  // fills the constructor's second parameter.
  private final Provider<ParentRepository> repositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public ChannelsAccessType_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public ChannelsAccessType get() {
    // Providers are resolved left to right: error handler, parent repository, then access
    // repository.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), accessRepositoryProvider.get());
  }

  public static ChannelsAccessType_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> repositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new ChannelsAccessType_Factory(errorHandlerProvider, repositoryProvider, accessRepositoryProvider);
  }

  // Takes already resolved dependencies, so it can build the object without any provider.
  public static ChannelsAccessType newInstance(ErrorHandler errorHandler,
      ParentRepository repository, AccessRepository accessRepository) {
    return new ChannelsAccessType(errorHandler, repository, accessRepository);
  }
}
