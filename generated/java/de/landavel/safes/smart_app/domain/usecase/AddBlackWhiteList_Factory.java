/*
 * Supplies AddBlackWhiteList use cases to Dagger from providers of an ErrorHandler, a
 * SmartAppRepository and a ChildRepository. Constructing the factory, or calling create(), only
 * stores the providers. get() resolves all three at call time and passes them to newInstance(),
 * the one place the constructor is invoked.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class AddBlackWhiteList_Factory implements Factory<AddBlackWhiteList> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public AddBlackWhiteList_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public AddBlackWhiteList get() {
    // The smart-app repository comes before the child repository here, matching this use case's
    // constructor. Each call yields a new AddBlackWhiteList.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static AddBlackWhiteList_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new AddBlackWhiteList_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the use case without providers.
   */
  public static AddBlackWhiteList newInstance(ErrorHandler errorHandler,
      SmartAppRepository repository, ChildRepository childRepository) {
    return new AddBlackWhiteList(errorHandler, repository, childRepository);
  }
}
