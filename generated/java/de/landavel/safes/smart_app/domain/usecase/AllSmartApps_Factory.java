/*
 * Supplies AllSmartApps use cases to Dagger from an ErrorHandler provider and a SmartAppRepository
 * provider. On each call, get() resolves both providers and builds a new instance through
 * newInstance(). create() just wraps the constructor.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class AllSmartApps_Factory implements Factory<AllSmartApps> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> smartAppRepositoryProvider;

  public AllSmartApps_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> smartAppRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.smartAppRepositoryProvider = smartAppRepositoryProvider;
  }

  @Override
  public AllSmartApps get() {
    // Both providers are queried on every call, so each AllSmartApps gets whatever the bindings
    // return at that moment.
    return newInstance(errorHandlerProvider.get(), smartAppRepositoryProvider.get());
  }

  public static AllSmartApps_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> smartAppRepositoryProvider) {
    return new AllSmartApps_Factory(errorHandlerProvider, smartAppRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready-made dependencies.
   */
  public static AllSmartApps newInstance(ErrorHandler errorHandler,
      SmartAppRepository smartAppRepository) {
    return new AllSmartApps(errorHandler, smartAppRepository);
  }
}
