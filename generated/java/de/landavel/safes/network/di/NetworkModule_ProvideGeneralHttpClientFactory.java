/*
 * Produces a Ktor HttpClient from NetworkModule.provideGeneralHttpClient, given a NetworkFactory
 * fetched from its provider.
 */
package de.landavel.safes.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.network.NetworkFactory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideGeneralHttpClientFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkFactory> networkFactoryProvider;

  public NetworkModule_ProvideGeneralHttpClientFactory(NetworkModule module,
      Provider<NetworkFactory> networkFactoryProvider) {
    this.module = module;
    this.networkFactoryProvider = networkFactoryProvider;
  }

  @Override
  public HttpClient get() {
    // The NetworkFactory is requested again on every call. Whether it is one shared object depends
    // on its binding.
    return provideGeneralHttpClient(module, networkFactoryProvider.get());
  }

  public static NetworkModule_ProvideGeneralHttpClientFactory create(NetworkModule module,
      Provider<NetworkFactory> networkFactoryProvider) {
    return new NetworkModule_ProvideGeneralHttpClientFactory(module, networkFactoryProvider);
  }

  public static HttpClient provideGeneralHttpClient(NetworkModule instance,
      NetworkFactory networkFactory) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralHttpClient(networkFactory));
  }
}
