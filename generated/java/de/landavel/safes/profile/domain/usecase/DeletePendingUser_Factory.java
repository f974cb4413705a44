/*
 * Produces DeletePendingUser for Dagger from two stored providers, one for an ErrorHandler and one
 * for a ProfileRepository. Every get() resolves both and forwards them to newInstance, which calls
 * the DeletePendingUser constructor.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class DeletePendingUser_Factory implements Factory<DeletePendingUser> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DeletePendingUser_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DeletePendingUser get() {
    // Nothing is cached in this factory, so each call constructs a new DeletePendingUser. A null
    // provider given to create fails here rather than at creation.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get());
  }

  public static DeletePendingUser_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DeletePendingUser_Factory(errorHandlerProvider, profileRepositoryProvider);
  }

  public static DeletePendingUser newInstance(ErrorHandler errorHandler,
      ProfileRepository profileRepository) {
    return new DeletePendingUser(errorHandler, profileRepository);
  }
}
