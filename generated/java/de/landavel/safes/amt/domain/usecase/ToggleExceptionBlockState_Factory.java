/*
 * Builds ToggleExceptionBlockState objects for Dagger from three providers: an error handler, an
 * AMT repository and a child repository. get() takes one value from each provider and passes them
 * to newInstance, which calls the constructor. create() wraps the providers in a factory, and
 * newInstance also lets callers build the object without any providers.
 */
package de.landavel.safes.amt.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.amt.domain.repository.AmtRepository;
import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;

import javax.inject.Provider;

public final class ToggleExceptionBlockState_Factory implements Factory<ToggleExceptionBlockState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AmtRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ToggleExceptionBlockState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AmtRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  /**
   * Each call resolves all three providers again, left to right in argument order, and builds a
   * new object. Whether the dependencies are shared between objects depends on how those providers
   * are scoped.
   */
  @Override
  public ToggleExceptionBlockState get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ToggleExceptionBlockState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<AmtRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ToggleExceptionBlockState_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static ToggleExceptionBlockState newInstance(ErrorHandler errorHandler,
      AmtRepository repository, ChildRepository childRepository) {
    return new ToggleExceptionBlockState(errorHandler, repository, childRepository);
  }
}
