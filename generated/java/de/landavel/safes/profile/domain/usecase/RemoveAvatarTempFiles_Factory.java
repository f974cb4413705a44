/*
 * Produces RemoveAvatarTempFiles use cases for Dagger from a stored ErrorHandler provider and
 * ProfileRepository provider. get() resolves both and hands them to newInstance, which constructs
 * the use case.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class RemoveAvatarTempFiles_Factory implements Factory<RemoveAvatarTempFiles> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public RemoveAvatarTempFiles_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveAvatarTempFiles get() {
    // Both dependencies are fetched anew on each call and the result is not cached, so repeated
    // calls give separate RemoveAvatarTempFiles objects.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static RemoveAvatarTempFiles_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new RemoveAvatarTempFiles_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static RemoveAvatarTempFiles newInstance(ErrorHandler errorHandler,
      ProfileRepository repository) {
    return new RemoveAvatarTempFiles(errorHandler, repository);
  }
}
