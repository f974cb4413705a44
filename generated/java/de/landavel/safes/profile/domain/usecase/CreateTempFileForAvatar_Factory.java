/*
 * Supplies CreateTempFileForAvatar to Dagger by holding an ErrorHandler provider and a
 * ProfileRepository provider. On each get() it resolves both and hands them to newInstance, which
 * invokes the constructor. create is the static route to a factory.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class CreateTempFileForAvatar_Factory implements Factory<CreateTempFileForAvatar> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public CreateTempFileForAvatar_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTempFileForAvatar get() {
    // The error handler is resolved first, then the repository. A new CreateTempFileForAvatar is
    // returned on every call, since nothing is cached.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static CreateTempFileForAvatar_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new CreateTempFileForAvatar_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static CreateTempFileForAvatar newInstance(ErrorHandler errorHandler,
      ProfileRepository repository) {
    return new CreateTempFileForAvatar(errorHandler, repository);
  }
}
