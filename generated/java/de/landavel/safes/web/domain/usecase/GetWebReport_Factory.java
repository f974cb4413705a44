/*
 * Supplies GetWebReport use cases to Dagger by resolving three stored providers on demand. Each
 * get() asks for the error handler, then the child repository, then the web repository, and passes
 * them to newInstance. Because newInstance always calls the constructor, no two calls return the
 * same GetWebReport object.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class GetWebReport_Factory implements Factory<GetWebReport> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<WebRepository> repositoryProvider;

  public GetWebReport_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWebReport get() {
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static GetWebReport_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<WebRepository> repositoryProvider) {
    return new GetWebReport_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Usable without any provider when the instances already exist. The parameter order must match
   * the GetWebReport constructor, and the distinct parameter types let the compiler enforce it.
   */
  public static GetWebReport newInstance(ErrorHandler errorHandler, ChildRepository childRepository,
      WebRepository repository) {
    return new GetWebReport(errorHandler, childRepository, repository);
  }
}
