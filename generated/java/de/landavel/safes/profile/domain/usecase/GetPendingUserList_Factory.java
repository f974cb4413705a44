/*
 * Hands out GetPendingUserList instances. get() resolves the stored ErrorHandler and
 * ProfileRepository providers and passes the results to newInstance, which calls the constructor,
 * and create() builds the factory itself from those two providers.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class GetPendingUserList_Factory implements Factory<GetPendingUserList> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetPendingUserList_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetPendingUserList get() {
    // Resolution is lazy and repeated, so the dependencies come from the providers at the moment
    // of each call. Every call yields a new GetPendingUserList.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get());
  }

  public static GetPendingUserList_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetPendingUserList_Factory(errorHandlerProvider, profileRepositoryProvider);
  }

  public static GetPendingUserList newInstance(ErrorHandler errorHandler,
      ProfileRepository profileRepository) {
    return new GetPendingUserList(errorHandler, profileRepository);
  }
}
