/*
 * Supplies GetInstantBlockStatus use cases to Dagger, built from an ErrorHandler, a
 * SmartScreenRepository and a ChildRepository. create() and the constructor just store the
 * providers. get() takes one value from each provider and gives them to newInstance(), which calls
 * the constructor and returns a new use case per call.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class GetInstantBlockStatus_Factory implements Factory<GetInstantBlockStatus> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  /**
   * This factory lists the smart screen repository before the child repository, matching this use
   * case's constructor rather than the order used by the rule factories.
   */
  private final Provider<ChildRepository> childRepositoryProvider;

  public GetInstantBlockStatus_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GetInstantBlockStatus get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static GetInstantBlockStatus_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartScreenRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new GetInstantBlockStatus_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, with no provider involved.
   */
  public static GetInstantBlockStatus newInstance(ErrorHandler errorHandler,
      SmartScreenRepository repository, ChildRepository childRepository) {
    return new GetInstantBlockStatus(errorHandler, repository, childRepository);
  }
}
