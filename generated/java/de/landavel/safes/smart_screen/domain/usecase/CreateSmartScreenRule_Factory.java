/*
 * Produces CreateSmartScreenRule use cases for Dagger from three dependencies: an ErrorHandler, a
 * ChildRepository and a SmartScreenRepository. The providers are held unresolved until get().
 * get() reads each provider and forwards the values to newInstance(), which calls the constructor,
 * so a fresh use case comes back on every get().
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class CreateSmartScreenRule_Factory implements Factory<CreateSmartScreenRule> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public CreateSmartScreenRule_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateSmartScreenRule get() {
    // Java evaluates these arguments left to right, so the error handler provider is asked first,
    // then the child repository, then the smart screen repository.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static CreateSmartScreenRule_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new CreateSmartScreenRule_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Lets callers build the use case from already resolved objects without going through providers.
   */
  public static CreateSmartScreenRule newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartScreenRepository repository) {
    return new CreateSmartScreenRule(errorHandler, childRepository, repository);
  }
}
