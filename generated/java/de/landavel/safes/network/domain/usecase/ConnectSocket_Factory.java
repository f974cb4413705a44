/*
 * Builds ConnectSocket use cases for Dagger from an ErrorHandler provider and a NetworkRepository
 * provider. get() takes one value from each provider and passes them to newInstance, which is the
 * only place here that calls the constructor, so a change to ConnectSocket's constructor
 * parameters must be matched in this class.
 */
package de.landavel.safes.network.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.network.domain.repository.NetworkRepository;

import javax.inject.Provider;

public final class ConnectSocket_Factory implements Factory<ConnectSocket> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NetworkRepository> repositoryProvider;

  public ConnectSocket_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectSocket get() {
    // The providers are queried on every call, so whether the handler or repository is shared
    // between instances depends on how those providers are scoped.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ConnectSocket_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkRepository> repositoryProvider) {
    return new ConnectSocket_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static ConnectSocket newInstance(ErrorHandler errorHandler, NetworkRepository repository) {
    return new ConnectSocket(errorHandler, repository);
  }
}
