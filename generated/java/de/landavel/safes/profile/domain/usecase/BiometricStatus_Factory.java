/*
 * Produces BiometricStatus objects for Dagger. Each get() resolves an ErrorHandler and a
 * ProfileRepository from the stored providers and passes them to the constructor through
 * newInstance. The static create is the usual way to obtain the factory.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class BiometricStatus_Factory implements Factory<BiometricStatus> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public BiometricStatus_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BiometricStatus get() {
    // No instance is kept, so every call yields a new BiometricStatus. The error handler is
    // resolved before the repository, matching the constructor's parameter order.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static BiometricStatus_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new BiometricStatus_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static BiometricStatus newInstance(ErrorHandler errorHandler,
      ProfileRepository repository) {
    return new BiometricStatus(errorHandler, repository);
  }
}
