/*
 * Creates GetAvatarOutputStream for Dagger. The ErrorHandler and ProfileRepository providers
 * passed to create are kept in final fields. Each get() resolves both and hands them to
 * newInstance, which runs the constructor.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class GetAvatarOutputStream_Factory implements Factory<GetAvatarOutputStream> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public GetAvatarOutputStream_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAvatarOutputStream get() {
    // Returns a distinct GetAvatarOutputStream per call. The arguments follow the constructor's
    // order: error handler, then repository.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetAvatarOutputStream_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetAvatarOutputStream_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static GetAvatarOutputStream newInstance(ErrorHandler errorHandler,
      ProfileRepository repository) {
    return new GetAvatarOutputStream(errorHandler, repository);
  }
}
