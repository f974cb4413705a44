/*
 * Supplies AddBlackWhiteListCollection use cases to Dagger, wiring in an ErrorHandler, a
 * ChildRepository and a SmartAppRepository. The factory only holds the three providers. get()
 * resolves each of them once per call and hands them to newInstance(), which calls the use case's
 * constructor. create() is a static shortcut for the constructor.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class AddBlackWhiteListCollection_Factory implements Factory<AddBlackWhiteListCollection> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  public AddBlackWhiteListCollection_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBlackWhiteListCollection get() {
    // Arguments follow the constructor's order: error handler, child repository, then smart-app
    // repository. AddBlackWhiteList takes the two repositories in the opposite order. Each call
    // returns a new use case.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static AddBlackWhiteListCollection_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    return new AddBlackWhiteListCollection_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from ready-made dependencies and skips the providers.
   */
  public static AddBlackWhiteListCollection newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartAppRepository repository) {
    return new AddBlackWhiteListCollection(errorHandler, childRepository, repository);
  }
}
