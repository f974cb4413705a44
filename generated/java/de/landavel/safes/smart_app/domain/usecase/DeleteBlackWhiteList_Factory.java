/*
 * Supplies DeleteBlackWhiteList use cases to Dagger from providers of an ErrorHandler, a
 * SmartAppRepository and a ChildRepository. Building the factory, directly or through create(),
 * only stores the providers. get() resolves each one at call time and passes the results to
 * newInstance(), which calls the constructor.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class DeleteBlackWhiteList_Factory implements Factory<DeleteBlackWhiteList> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public DeleteBlackWhiteList_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public DeleteBlackWhiteList get() {
    // The smart-app repository comes before the child repository, as the constructor requires.
    // Each call yields a new DeleteBlackWhiteList.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static DeleteBlackWhiteList_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new DeleteBlackWhiteList_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds, without providers.
   */
  public static DeleteBlackWhiteList newInstance(ErrorHandler errorHandler,
      SmartAppRepository repository, ChildRepository childRepository) {
    return new DeleteBlackWhiteList(errorHandler, repository, childRepository);
  }
}
