/*
 * Supplies ToggleSmartScreenRuleStatus use cases to Dagger, built from an ErrorHandler, a
 * ChildRepository and a SmartScreenRepository. create() and the constructor only hold the
 * providers. get() pulls one value from each and passes them to newInstance(), which calls the
 * constructor and returns a new use case every time.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class ToggleSmartScreenRuleStatus_Factory implements Factory<ToggleSmartScreenRuleStatus> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public ToggleSmartScreenRuleStatus_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ToggleSmartScreenRuleStatus get() {
    // The providers are consulted only here, in left-to-right order, so this factory requests none
    // of the dependencies before get() runs.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static ToggleSmartScreenRuleStatus_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new ToggleSmartScreenRuleStatus_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Builds the use case from dependencies already in hand. The child repository precedes the smart
   * screen repository, as in the constructor.
   */
  public static ToggleSmartScreenRuleStatus newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartScreenRepository repository) {
    return new ToggleSmartScreenRuleStatus(errorHandler, childRepository, repository);
  }
}
