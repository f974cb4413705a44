/*
 * Supplies a Ktor HttpClient from NetworkModule.provideHttpClient, using a NetworkFactory fetched
 * from its provider on each get(). It has the same shape as the general client factory but calls a
 * different module method.
 */
package de.landavel.safes.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.network.NetworkFactory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkFactory> networkFactoryProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<NetworkFactory> networkFactoryProvider) {
    this.module = module;
    this.networkFactoryProvider = networkFactoryProvider;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(module, networkFactoryProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<NetworkFactory> networkFactoryProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, networkFactoryProvider);
  }

  public static HttpClient provideHttpClient(NetworkModule instance, NetworkFactory networkFactory) {
    // A null client from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(networkFactory));
  }
}
