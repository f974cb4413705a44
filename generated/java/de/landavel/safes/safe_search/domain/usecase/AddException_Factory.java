/*
 * Supplies AddException instances to Dagger from three providers: an error handler, the safe
 * search repository and the child repository. create only wraps the providers, so no dependency is
 * built until get runs. get then resolves all three and passes them to newInstance, which is the
 * single place that calls the constructor.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class AddException_Factory implements Factory<AddException> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public AddException_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public AddException get() {
    // The argument order here must follow newInstance's parameters: error handler, repository,
    // then child repository.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static AddException_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new AddException_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static AddException newInstance(ErrorHandler errorHandler, SafeSearchRepository repository,
      ChildRepository childRepository) {
    return new AddException(errorHandler, repository, childRepository);
  }
}
