/*
 * Supplies ToggleCategoryBlockState use cases to Dagger. Three providers, for an error handler, a
 * web repository and a child repository, are stored unresolved. get() calls them in that order and
 * passes the results to newInstance, which invokes the ToggleCategoryBlockState constructor, so
 * each get() call returns a newly built object.
 */
package de.landavel.safes.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.web.domain.repository.WebRepository;

import javax.inject.Provider;

public final class ToggleCategoryBlockState_Factory implements Factory<ToggleCategoryBlockState> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<WebRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ToggleCategoryBlockState_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<WebRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ToggleCategoryBlockState get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ToggleCategoryBlockState_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<WebRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ToggleCategoryBlockState_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Builds the use case from instances already in hand, bypassing the providers. The parameter
   * order matches create, the factory constructor and the use case constructor.
   */
  public static ToggleCategoryBlockState newInstance(ErrorHandler errorHandler,
      WebRepository repository, ChildRepository childRepository) {
    return new ToggleCategoryBlockState(errorHandler, repository, childRepository);
  }
}
