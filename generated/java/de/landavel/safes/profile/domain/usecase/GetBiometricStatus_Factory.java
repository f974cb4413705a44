/*
 * Builds GetBiometricStatus for Dagger. It keeps an ErrorHandler provider and a ProfileRepository
 * provider, resolves both on each get(), and passes the values to newInstance to construct the
 * object.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class GetBiometricStatus_Factory implements Factory<GetBiometricStatus> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public GetBiometricStatus_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBiometricStatus get() {
    // A new GetBiometricStatus comes back on every call. The providers are read here and not in
    // the constructor, so resolution waits until an instance is requested.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetBiometricStatus_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetBiometricStatus_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static GetBiometricStatus newInstance(ErrorHandler errorHandler,
      ProfileRepository repository) {
    return new GetBiometricStatus(errorHandler, repository);
  }
}
