/*
 * Supplies GetWebRule use cases to Dagger from three stored providers. Here the web repository
 * comes before the child repository, the same order as the GetWebRule constructor. get() resolves
 * the error handler, web repository and child repository in that sequence and passes them on
 * through newInstance.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class GetWebRule_Factory implements Factory<GetWebRule> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public GetWebRule_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetWebRule get() {
    // Each call queries all three providers again and constructs a fresh GetWebRule, so the
    // factory keeps no state beyond the providers.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetWebRule_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetWebRule_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static GetWebRule newInstance(ErrorHandler errorHandler, WebRepository repository,
      ChildRepository childRepository) {
    return new GetWebRule(errorHandler, repository, childRepository);
  }
}
