/*
 * Supplies UnblockContact objects to Dagger. get() reads the error handler, child repository and
 * AMT repository providers and passes the values to newInstance, which invokes the constructor.
 * create() is the static entry for building the factory from its providers.
 */
package de.landavel.safes.amt.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.amt.domain.repository.AmtRepository;
import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;

import javax.inject.Provider;

public final class UnblockContact_Factory implements Factory<UnblockContact> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<AmtRepository> repositoryProvider;

  public UnblockContact_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<AmtRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnblockContact get() {
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static UnblockContact_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<AmtRepository> repositoryProvider) {
    return new UnblockContact_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Arguments follow the constructor order, with the child repository before the AMT repository,
   * the reverse of ToggleExceptionBlockState. The two repository types differ, so a mismatched
   * order fails to compile instead of silently swapping values.
   */
  public static UnblockContact newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, AmtRepository repository) {
    return new UnblockContact(errorHandler, childRepository, repository);
  }
}
