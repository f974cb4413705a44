/*
 * Supplies GetAllSelectedSmartApps use cases to Dagger from an ErrorHandler provider and a
 * SmartAppRepository provider. Constructing the factory stores both providers without resolving
 * them. get() resolves them on each call and builds a new instance through newInstance(). create()
 * is a static wrapper for the constructor.
 */
package de.landavel.safes.smart_app.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository;

import javax.inject.Provider;

public final class GetAllSelectedSmartApps_Factory implements Factory<GetAllSelectedSmartApps> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SmartAppRepository> repositoryProvider;

  public GetAllSelectedSmartApps_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllSelectedSmartApps get() {
    // Each call creates a separate use case. Whether the handler and repository are shared depends
    // on their bindings.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetAllSelectedSmartApps_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmartAppRepository> repositoryProvider) {
    return new GetAllSelectedSmartApps_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly when both dependencies are already available.
   */
  public static GetAllSelectedSmartApps newInstance(ErrorHandler errorHandler,
      SmartAppRepository repository) {
    return new GetAllSelectedSmartApps(errorHandler, repository);
  }
}
