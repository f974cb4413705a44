/*
 * Supplies GetSearchRule to Dagger from three providers: an error handler, the safe search
 * repository and the child repository. No dependency is built when the factory is made through
 * create or its constructor. get resolves all three on each call and delegates to newInstance,
 * which callers can also use directly with ready objects.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class GetSearchRule_Factory implements Factory<GetSearchRule> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public GetSearchRule_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetSearchRule get() {
    // The argument order is error handler, repository, then child repository, matching
    // newInstance. A change to the GetSearchRule constructor needs updating in both places.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetSearchRule_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetSearchRule_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static GetSearchRule newInstance(ErrorHandler errorHandler,
      SafeSearchRepository repository, ChildRepository childRepository) {
    return new GetSearchRule(errorHandler, repository, childRepository);
  }
}
