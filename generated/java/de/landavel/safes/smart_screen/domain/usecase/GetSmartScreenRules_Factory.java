/*
 * Gives Dagger a way to make GetSmartScreenRules use cases from an ErrorHandler, a ChildRepository
 * and a SmartScreenRepository. The providers are stored untouched until get(). get() resolves them
 * and forwards the values to newInstance(), which calls the use case constructor, so repeated
 * get() calls return separate instances.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class GetSmartScreenRules_Factory implements Factory<GetSmartScreenRules> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public GetSmartScreenRules_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSmartScreenRules get() {
    // Arguments are evaluated left to right, so the providers are asked in the field order shown:
    // error handler, child repository, smart screen repository.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static GetSmartScreenRules_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new GetSmartScreenRules_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static GetSmartScreenRules newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartScreenRepository repository) {
    return new GetSmartScreenRules(errorHandler, childRepository, repository);
  }
}
