/*
 * Provides ToggleCategoryBlockState built from an error handler, the safe search repository and
 * the child repository. The three providers are stored unresolved. get reads each one once per
 * call in constructor order and hands the results to newInstance, the single place that runs the
 * constructor. Any change to the constructor's parameters must therefore be mirrored in
 * newInstance, get and create.
 */
package de.landavel.safes.safe_search.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository;

import javax.inject.Provider;

public final class ToggleCategoryBlockState_Factory implements Factory<ToggleCategoryBlockState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SafeSearchRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ToggleCategoryBlockState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ToggleCategoryBlockState get() {
    // No caching occurs here, so two get calls give two distinct ToggleCategoryBlockState objects.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ToggleCategoryBlockState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SafeSearchRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    // create takes the same parameters as the constructor, so callers can build the factory
    // without using new.
    return new ToggleCategoryBlockState_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  public static ToggleCategoryBlockState newInstance(ErrorHandler errorHandler,
      SafeSearchRepository repository, ChildRepository childRepository) {
    return new ToggleCategoryBlockState(errorHandler, repository, childRepository);
  }
}
