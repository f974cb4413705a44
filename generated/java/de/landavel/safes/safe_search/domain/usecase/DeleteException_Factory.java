/*
 * Provides DeleteException instances from providers for an error handler, the child repository and
 * the safe search repository. create just captures the providers. get pulls one value from each
 * provider per call and forwards them to newInstance, which owns the single constructor call.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class DeleteException_Factory implements Factory<DeleteException> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  public DeleteException_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteException get() {
    // Unlike AddException, the child repository comes second here and the safe search repository
    // last, matching the DeleteException constructor. Keep this order in step with newInstance's
    // parameter list.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static DeleteException_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    return new DeleteException_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  public static DeleteException newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SafeSearchRepository repository) {
    return new DeleteException(errorHandler, childRepository, repository);
  }
}
