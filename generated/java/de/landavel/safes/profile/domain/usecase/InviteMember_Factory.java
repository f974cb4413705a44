/*
 * Builds InviteMember use cases on request from an ErrorHandler provider and a ProfileRepository
 * provider. get() resolves both and delegates to the static newInstance, which runs the
 * constructor.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class InviteMember_Factory implements Factory<InviteMember> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public InviteMember_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviteMember get() {
    // No instance is kept between calls, so each get() returns a fresh InviteMember. newInstance
    // also serves callers that already hold both dependencies.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static InviteMember_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new InviteMember_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static InviteMember newInstance(ErrorHandler errorHandler,
      ProfileRepository repository) {
    return new InviteMember(errorHandler, repository);
  }
}
