/*
 * Builds DisconnectSocket use cases for Dagger, each wired to an ErrorHandler and a
 * NetworkRepository taken from the stored providers. create and the public constructor are
 * interchangeable ways to make the factory, and newInstance lets code that already holds both
 * dependencies build the use case without providers.
 */
package de.landavel.safes.network.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.network.domain.repository.NetworkRepository;

import javax.inject.Provider;

public final class DisconnectSocket_Factory implements Factory<DisconnectSocket> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NetworkRepository> repositoryProvider;

  public DisconnectSocket_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisconnectSocket get() {
    // The error handler is fetched before the repository, following Java's left-to-right argument
    // evaluation, and a provider that throws stops construction.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static DisconnectSocket_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkRepository> repositoryProvider) {
    return new DisconnectSocket_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static DisconnectSocket newInstance(ErrorHandler errorHandler,
      NetworkRepository repository) {
    return new DisconnectSocket(errorHandler, repository);
  }
}
