/*
 * Builds GetSearchReport from providers for an error handler, the child repository and the safe
 * search repository, resolving them lazily. create captures the providers, and get queries each
 * one per call and passes the values on to newInstance. newInstance is the only place the
 * constructor is invoked.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class GetSearchReport_Factory implements Factory<GetSearchReport> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  public GetSearchReport_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSearchReport get() {
    // The child repository precedes the safe search repository here, as in newInstance and the
    // GetSearchReport constructor. This order differs from GetSearchRule and must be kept aligned
    // when parameters change.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static GetSearchReport_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SafeSearchRepository> repositoryProvider) {
    return new GetSearchReport_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  public static GetSearchReport newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SafeSearchRepository repository) {
    // Returns a fresh object each time, because the factory retains no instance.
    return new GetSearchReport(errorHandler, childRepository, repository);
  }
}
