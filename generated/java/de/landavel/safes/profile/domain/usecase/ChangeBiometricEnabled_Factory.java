/*
 * Creates ChangeBiometricEnabled for Dagger from an ErrorHandler provider and a ProfileRepository
 * provider. create stores both providers. Each get() resolves them and forwards the values to
 * newInstance, which calls the constructor.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class ChangeBiometricEnabled_Factory implements Factory<ChangeBiometricEnabled> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public ChangeBiometricEnabled_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeBiometricEnabled get() {
    // Both providers are queried on every call, and a fresh ChangeBiometricEnabled is returned,
    // because the factory holds no instance of its own.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ChangeBiometricEnabled_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new ChangeBiometricEnabled_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static ChangeBiometricEnabled newInstance(ErrorHandler errorHandler,
      ProfileRepository repository) {
    return new ChangeBiometricEnabled(errorHandler, repository);
  }
}
