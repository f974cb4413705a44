/*
 * Creates UpdateMemberPermission use cases for Dagger. get() resolves the ErrorHandler and
 * ProfileRepository providers kept since construction and passes them to newInstance, which calls
 * the constructor, and create() builds the factory from those providers.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class UpdateMemberPermission_Factory implements Factory<UpdateMemberPermission> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UpdateMemberPermission_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UpdateMemberPermission get() {
    // The providers are read on every call and no result is stored, so each get() returns a new
    // UpdateMemberPermission. A null provider field fails here with a NullPointerException.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get());
  }

  public static UpdateMemberPermission_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UpdateMemberPermission_Factory(errorHandlerProvider, profileRepositoryProvider);
  }

  public static UpdateMemberPermission newInstance(ErrorHandler errorHandler,
      ProfileRepository profileRepository) {
    return new UpdateMemberPermission(errorHandler, profileRepository);
  }
}
