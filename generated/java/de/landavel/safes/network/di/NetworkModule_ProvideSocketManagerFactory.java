/*
 * Supplies a SocketManager to Dagger by asking NetworkModule to build one from a Context and a
 * SocketEventManager. The providers are stored at construction and queried only when get() runs,
 * so creating the factory builds nothing. The static provideSocketManager lets callers that
 * already hold both objects skip the providers and still get the null check.
 */
package de.landavel.safes.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.socket.SocketManager;
import de.landavel.safes.network.data.socket.SocketEventManager;

import javax.inject.Provider;

public final class NetworkModule_ProvideSocketManagerFactory implements Factory<SocketManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  public NetworkModule_ProvideSocketManagerFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<SocketEventManager> socketEventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
  }

  @Override
  public SocketManager get() {
    // Each call asks both providers anew, and Java evaluates the Context provider before the
    // SocketEventManager provider.
    return provideSocketManager(module, contextProvider.get(), socketEventManagerProvider.get());
  }

  public static NetworkModule_ProvideSocketManagerFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<SocketEventManager> socketEventManagerProvider) {
    return new NetworkModule_ProvideSocketManagerFactory(module, contextProvider, socketEventManagerProvider);
  }

  public static SocketManager provideSocketManager(NetworkModule instance, Context context,
      SocketEventManager socketEventManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a null SocketManager
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketManager(context, socketEventManager));
  }
}
