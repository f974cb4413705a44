/*
 * Assembles a SocketInteractor from a ConnectSocket and a DisconnectSocket use case, each obtained
 * from its provider when get() runs. Both use cases come from the ConnectSocket_Factory and
 * DisconnectSocket_Factory classes above, which depend on an ErrorHandler and a NetworkRepository.
 */
package de.landavel.safes.network.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.network.domain.usecase.ConnectSocket;
import de.landavel.safes.network.domain.usecase.DisconnectSocket;

import javax.inject.Provider;

public final class SocketInteractor_Factory implements Factory<SocketInteractor> {
  private final Provider<ConnectSocket> connectProvider;

  private final Provider<DisconnectSocket> disconnectProvider;

  public SocketInteractor_Factory(Provider<ConnectSocket> connectProvider,
      Provider<DisconnectSocket> disconnectProvider) {
    this.connectProvider = connectProvider;
    this.disconnectProvider = disconnectProvider;
  }

  @Override
  public SocketInteractor get() {
    // Connect is resolved before disconnect, and if either provider throws, no interactor is
    // built.
    return newInstance(connectProvider.get(), disconnectProvider.get());
  }

  public static SocketInteractor_Factory create(Provider<ConnectSocket> connectProvider,
      Provider<DisconnectSocket> disconnectProvider) {
    return new SocketInteractor_Factory(connectProvider, disconnectProvider);
  }

  public static SocketInteractor newInstance(ConnectSocket connect, DisconnectSocket disconnect) {
    return new SocketInteractor(connect, disconnect);
  }
}
