/*
 * Produces ToggleInstantBlockStatus use cases for Dagger using an ErrorHandler, a
 * SmartScreenRepository and a ChildRepository. The providers are stored without being called.
 * get() resolves each one and forwards the values to newInstance(), which runs the constructor, so
 * one new use case is made per get().
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class ToggleInstantBlockStatus_Factory implements Factory<ToggleInstantBlockStatus> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ToggleInstantBlockStatus_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ToggleInstantBlockStatus get() {
    // Resolution happens here on every call, in argument order: error handler, smart screen
    // repository, child repository.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ToggleInstantBlockStatus_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ToggleInstantBlockStatus_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * The parameter order, smart screen repository then child repository, must stay in step with the
   * use case constructor.
   */
  public static ToggleInstantBlockStatus newInstance(ErrorHandler errorHandler,
      SmartScreenRepository repository, ChildRepository childRepository) {
    return new ToggleInstantBlockStatus(errorHandler, repository, childRepository);
  }
}
