/*
 * Supplies the SocketEventEmitter by calling NetworkModule.provideSocketEventEmitter with a
 * SocketFactory from its provider. Each get() resolves the SocketFactory again and then calls the
 * module.
 */
package de.landavel.safes.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.socket.SocketEventEmitter;
import de.landavel.safes.base.data.socket.SocketFactory;

import javax.inject.Provider;

public final class NetworkModule_ProvideSocketEventEmitterFactory implements Factory<SocketEventEmitter> {
  private final NetworkModule module;

  private final Provider<SocketFactory> socketFactoryProvider;

  public NetworkModule_ProvideSocketEventEmitterFactory(NetworkModule module,
      Provider<SocketFactory> socketFactoryProvider) {
    this.module = module;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public SocketEventEmitter get() {
    return provideSocketEventEmitter(module, socketFactoryProvider.get());
  }

  public static NetworkModule_ProvideSocketEventEmitterFactory create(NetworkModule module,
      Provider<SocketFactory> socketFactoryProvider) {
    return new NetworkModule_ProvideSocketEventEmitterFactory(module, socketFactoryProvider);
  }

  /**
   * Callers that already hold a SocketFactory can use this helper without a provider. The module
   * argument must not be null.
   */
  public static SocketEventEmitter provideSocketEventEmitter(NetworkModule instance,
      SocketFactory socketFactory) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketEventEmitter(socketFactory));
  }
}
