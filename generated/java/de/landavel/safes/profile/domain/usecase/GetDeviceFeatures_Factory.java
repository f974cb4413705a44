/*
 * Supplies GetDeviceFeatures objects to Dagger by holding one provider for each constructor
 * dependency. get() resolves both providers and hands the results to newInstance, which calls the
 * constructor, while create() is the static way to build the factory from providers.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class GetDeviceFeatures_Factory implements Factory<GetDeviceFeatures> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetDeviceFeatures_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetDeviceFeatures get() {
    // The providers are asked again on every call and nothing is cached, so two calls return two
    // distinct GetDeviceFeatures objects. A null provider field fails here with a
    // NullPointerException.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get());
  }

  public static GetDeviceFeatures_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetDeviceFeatures_Factory(errorHandlerProvider, profileRepositoryProvider);
  }

  public static GetDeviceFeatures newInstance(ErrorHandler errorHandler,
      ProfileRepository profileRepository) {
    return new GetDeviceFeatures(errorHandler, profileRepository);
  }
}
