/*
 * Supplies the IntegrationHeaderInterceptor through
 * NetworkModule.provideIntegrationHeaderInterceptor, which receives the NetworkRepository. The
 * full NetworkFactory factory in this package takes an IntegrationHeaderInterceptor as one of its
 * four interceptor inputs.
 */
package de.landavel.safes.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.network.data.remote.interceptor.IntegrationHeaderInterceptor;
import de.landavel.safes.network.domain.repository.NetworkRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideIntegrationHeaderInterceptorFactory implements Factory<IntegrationHeaderInterceptor> {
  private final NetworkModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public NetworkModule_ProvideIntegrationHeaderInterceptorFactory(NetworkModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public IntegrationHeaderInterceptor get() {
    // The repository is requested from its provider on every call, before the module method runs.
    return provideIntegrationHeaderInterceptor(module, networkRepositoryProvider.get());
  }

  public static NetworkModule_ProvideIntegrationHeaderInterceptorFactory create(
      NetworkModule module, Provider<NetworkRepository> networkRepositoryProvider) {
    return new NetworkModule_ProvideIntegrationHeaderInterceptorFactory(module, networkRepositoryProvider);
  }

  public static IntegrationHeaderInterceptor provideIntegrationHeaderInterceptor(
      NetworkModule instance, NetworkRepository networkRepository) {
    // A null interceptor from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrationHeaderInterceptor(networkRepository));
  }
}
