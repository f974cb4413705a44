/*
 * Supplies CacheAllSmartApps use cases to Dagger, combining an ErrorHandler, a ChildRepository and
 * a SmartAppRepository. The constructor and create() only keep the providers. get() resolves each
 * one per call and forwards them to newInstance(), which performs the actual construction.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class CacheAllSmartApps_Factory implements Factory<CacheAllSmartApps> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  public CacheAllSmartApps_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheAllSmartApps get() {
    // Arguments follow the constructor's order: error handler, child repository, then smart-app
    // repository. Each call returns a new CacheAllSmartApps.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), repositoryProvider.get());
  }

  public static CacheAllSmartApps_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChildRepository> childRepositoryProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    return new CacheAllSmartApps_Factory(errorHandlerProvider, childRepositoryProvider, repositoryProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds, with no providers involved.
   */
  public static CacheAllSmartApps newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, SmartAppRepository repository) {
    return new CacheAllSmartApps(errorHandler, childRepository, repository);
  }
}
