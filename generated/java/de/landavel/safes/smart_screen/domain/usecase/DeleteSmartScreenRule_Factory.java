/*
 * Creates DeleteSmartScreenRule use cases for Dagger out of an ErrorHandler, a ChildRepository and
 * a SmartScreenRepository. The constructor and create() do nothing but keep the three providers.
 * get() resolves them and passes the results to newInstance(), which invokes the constructor,
 * giving a new use case on each call.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class DeleteSmartScreenRule_Factory implements Factory<DeleteSmartScreenRule> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public DeleteSmartScreenRule_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteSmartScreenRule get() {
    // The providers are only queried here, once each per call of get(). Whether they hand back
    // shared or new dependency objects is up to each provider.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static DeleteSmartScreenRule_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new DeleteSmartScreenRule_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * The parameter order, child repository before smart screen repository, mirrors the use case
   * constructor.
   */
  public static DeleteSmartScreenRule newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartScreenRepository repository) {
    return new DeleteSmartScreenRule(errorHandler, childRepository, repository);
  }
}
