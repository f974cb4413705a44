/*
 * Creates GetMemberList use cases for Dagger from three providers: an ErrorHandler, a
 * ProfileRepository and a ParentRepository. get() resolves all three and passes them to
 * newInstance, which invokes the constructor, while create() builds the factory from the
 * providers.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.parent.domain.repository.ParentRepository;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class GetMemberList_Factory implements Factory<GetMemberList> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  /**
   * The three providers are stored as given, and none is resolved until get() runs.
   */
  public GetMemberList_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
  }

  @Override
  public GetMemberList get() {
    // Each provider is resolved in constructor order on every call, so a new GetMemberList is
    // built each time. If the constructor's parameters change, create, newInstance and this call
    // must change together.
    return newInstance(errorHandlerProvider.get(), profileRepositoryProvider.get(), parentRepositoryProvider.get());
  }

  public static GetMemberList_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider) {
    return new GetMemberList_Factory(errorHandlerProvider, profileRepositoryProvider, parentRepositoryProvider);
  }

  public static GetMemberList newInstance(ErrorHandler errorHandler,
      ProfileRepository profileRepository, ParentRepository parentRepository) {
    return new GetMemberList(errorHandler, profileRepository, parentRepository);
  }
}
