/*
 * Supplies ResendInvitationCode use cases from two providers, one for an ErrorHandler and one for
 * a ProfileRepository. The providers are kept from construction and resolved only when get() runs,
 * which passes their values to newInstance to call the constructor.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class ResendInvitationCode_Factory implements Factory<ResendInvitationCode> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ResendInvitationCode_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ResendInvitationCode get() {
    // Every call builds a new ResendInvitationCode.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * This is the static entry point for building the factory. newInstance below skips the providers
   * for callers that already hold both dependencies.
   */
  public static ResendInvitationCode_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ResendInvitationCode_Factory(errorHandlerProvider, profileRepositoryProvider);
  }

  public static ResendInvitationCode newInstance(ErrorHandler errorHandler,
      ProfileRepository profileRepository) {
    return new ResendInvitationCode(errorHandler, profileRepository);
  }
}
