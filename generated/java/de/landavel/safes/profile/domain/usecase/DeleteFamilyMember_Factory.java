/*
 * Gives Dagger DeleteFamilyMember objects. The constructor or create stores providers for an
 * ErrorHandler and a ProfileRepository. get() resolves both each time and passes them through
 * newInstance into the DeleteFamilyMember constructor.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class DeleteFamilyMember_Factory implements Factory<DeleteFamilyMember> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DeleteFamilyMember_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DeleteFamilyMember get() {
    // Providers are asked on every call, so each result is a new DeleteFamilyMember. Whether the
    // handler and repository behind them are shared is up to those providers.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get());
  }

  public static DeleteFamilyMember_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DeleteFamilyMember_Factory(errorHandlerProvider, profileRepositoryProvider);
  }

  public static DeleteFamilyMember newInstance(ErrorHandler errorHandler,
      ProfileRepository profileRepository) {
    return new DeleteFamilyMember(errorHandler, profileRepository);
  }
}
