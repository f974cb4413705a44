/*
 * Builds ChildSetup for Dagger, giving it an ErrorHandler, a ProfileRepository and a
 * ChildRepository. The providers are fixed at construction through create or the constructor. Each
 * get() resolves them in that order and passes the results to newInstance, which runs the
 * ChildSetup constructor.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class ChildSetup_Factory implements Factory<ChildSetup> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ChildSetup_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ChildSetup get() {
    // Each call builds a separate ChildSetup. ProfileRepository comes before ChildRepository here
    // and in newInstance, so reordering one without the other would fail to compile.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ChildSetup_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ChildSetup_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Constructs from resolved values without any provider. get() relies on it, and it can also
   * build a ChildSetup by hand from concrete repositories.
   */
  public static ChildSetup newInstance(ErrorHandler errorHandler, ProfileRepository repository,
      ChildRepository childRepository) {
    return new ChildSetup(errorHandler, repository, childRepository);
  }
}
