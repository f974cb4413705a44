/*
 * Supplies GetTodayLastSearches use cases to Dagger from three stored providers. On each get() the
 * error handler, child repository and web repository providers are resolved in that order. Their
 * values go to newInstance, which calls the GetTodayLastSearches constructor with the same
 * parameter order.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class GetTodayLastSearches_Factory implements Factory<GetTodayLastSearches> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<WebRepository> repositoryProvider;

  public GetTodayLastSearches_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTodayLastSearches get() {
    // Nothing is cached between calls: every call queries the providers again and builds a new use
    // case, so any sharing of repositories depends on what the providers return.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static GetTodayLastSearches_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> repositoryProvider) {
    return new GetTodayLastSearches_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  public static GetTodayLastSearches newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, WebRepository repository) {
    return new GetTodayLastSearches(errorHandler, childRepository, repository);
  }
}
