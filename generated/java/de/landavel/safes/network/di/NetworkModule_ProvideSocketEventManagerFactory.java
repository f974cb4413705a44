/*
 * Supplies the SocketEventManager from NetworkModule.provideSocketEventManager. That method takes
 * no dependencies, so the factory holds only the module instance.
 */
package de.landavel.safes.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.network.data.socket.SocketEventManager;

public final class NetworkModule_ProvideSocketEventManagerFactory implements Factory<SocketEventManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideSocketEventManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SocketEventManager get() {
    // Each call invokes the module method again.
    return provideSocketEventManager(module);
  }

  public static NetworkModule_ProvideSocketEventManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSocketEventManagerFactory(module);
  }

  public static SocketEventManager provideSocketEventManager(NetworkModule instance) {
    // A null return from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketEventManager());
  }
}
