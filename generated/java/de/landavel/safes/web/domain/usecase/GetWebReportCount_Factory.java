/*
 * Supplies GetWebReportCount use cases to Dagger. The constructor and create store providers for
 * an error handler, a child repository and a web repository. get() resolves them in that order and
 * forwards them to newInstance, which builds the use case directly, so each get() call produces
 * its own instance.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class GetWebReportCount_Factory implements Factory<GetWebReportCount> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<WebRepository> repositoryProvider;

  public GetWebReportCount_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWebReportCount get() {
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameters and effect; it stores the
   * providers and resolves nothing.
   */
  public static GetWebReportCount_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> repositoryProvider) {
    return new GetWebReportCount_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  public static GetWebReportCount newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, WebRepository repository) {
    return new GetWebReportCount(errorHandler, childRepository, repository);
  }
}
