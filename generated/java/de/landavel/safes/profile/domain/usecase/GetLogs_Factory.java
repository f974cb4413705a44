/*
 * Produces GetLogs use cases on demand from an ErrorHandler provider and a ProfileRepository
 * provider. Each get() call resolves them and builds a new GetLogs through the static newInstance.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class GetLogs_Factory implements Factory<GetLogs> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetLogs_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetLogs get() {
    // Arguments follow the GetLogs constructor order, error handler first and then repository.
    // Callers that already hold both dependencies can call newInstance directly and skip the
    // providers.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get());
  }

  public static GetLogs_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetLogs_Factory(errorHandlerProvider, profileRepositoryProvider);
  }

  public static GetLogs newInstance(ErrorHandler errorHandler, ProfileRepository profileRepository) {
    return new GetLogs(errorHandler, profileRepository);
  }
}
