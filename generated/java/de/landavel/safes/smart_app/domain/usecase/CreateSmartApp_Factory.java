/*
 * Supplies CreateSmartApp use cases to Dagger from providers of an ErrorHandler, a
 * SmartAppRepository and a ChildRepository. The constructor and create() only store the providers.
 * get() resolves all three per call and hands them to newInstance(), the single call site of the
 * use case constructor.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class CreateSmartApp_Factory implements Factory<CreateSmartApp> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public CreateSmartApp_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public CreateSmartApp get() {
    // The smart-app repository comes before the child repository, matching CreateSmartApp's
    // constructor. Each call yields a new instance.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), childRepositoryProvider.get());
  }

  public static CreateSmartApp_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new CreateSmartApp_Factory(errorHandlerProvider, repositoryProvider, childRepositoryProvider);
  }

  /**
   * Lets code with ready-made dependencies build the use case without providers.
   */
  public static CreateSmartApp newInstance(ErrorHandler errorHandler,
      SmartAppRepository repository, ChildRepository childRepository) {
    return new CreateSmartApp(errorHandler, repository, childRepository);
  }
}
