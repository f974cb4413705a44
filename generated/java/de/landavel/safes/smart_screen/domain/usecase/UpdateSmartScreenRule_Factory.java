/*
 * Builds UpdateSmartScreenRule objects for Dagger. The factory holds three providers. Each get
 * call pulls an ErrorHandler, a ChildRepository and a SmartScreenRepository from them and passes
 * them in that order to newInstance, which calls the constructor. create only stores the
 * providers, and newInstance can also be called directly with dependencies already at hand.
 */
package de.landavel.safes.smart_screen.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class UpdateSmartScreenRule_Factory implements Factory<UpdateSmartScreenRule> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartScreenRepository> repositoryProvider;

  public UpdateSmartScreenRule_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSmartScreenRule get() {
    // The providers are asked again on every call, so whether the repositories and error handler
    // are shared or fresh depends on how they are bound, not on this factory.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static UpdateSmartScreenRule_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartScreenRepository> repositoryProvider) {
    return new UpdateSmartScreenRule_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  public static UpdateSmartScreenRule newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartScreenRepository repository) {
    return new UpdateSmartScreenRule(errorHandler, childRepository, repository);
  }
}
