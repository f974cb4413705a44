/*
 * Supplies DeleteSmartAppRule use cases to Dagger from providers of an ErrorHandler, a
 * SmartAppRepository and a ChildRepository. The factory keeps the providers unresolved until
 * get(). get() pulls one value from each and passes them to newInstance(), which is the only place
 * the use case is constructed.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class DeleteSmartAppRule_Factory implements Factory<DeleteSmartAppRule> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public DeleteSmartAppRule_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public DeleteSmartAppRule get() {
    // The smart-app repository precedes the child repository, matching DeleteSmartAppRule's
    // constructor. Each call returns a new instance.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static DeleteSmartAppRule_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new DeleteSmartAppRule_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready-made dependencies.
   */
  public static DeleteSmartAppRule newInstance(ErrorHandler errorHandler,
      SmartAppRepository repository, ChildRepository childRepository) {
    return new DeleteSmartAppRule(errorHandler, repository, childRepository);
  }
}
