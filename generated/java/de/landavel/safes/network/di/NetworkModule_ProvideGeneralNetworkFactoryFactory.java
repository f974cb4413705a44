/*
 * Supplies a NetworkFactory through NetworkModule.provideGeneralNetworkFactory, whose only input
 * is the Chucker interceptor. The other NetworkFactory factory in this package also takes the
 * auth, language and integration header interceptors, but this one takes none of them.
 */
package de.landavel.safes.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.network.NetworkFactory;

import javax.inject.Provider;

public final class NetworkModule_ProvideGeneralNetworkFactoryFactory implements Factory<NetworkFactory> {
  private final NetworkModule module;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvideGeneralNetworkFactoryFactory(NetworkModule module,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public NetworkFactory get() {
    // Each call asks the Chucker provider again before calling the module.
    return provideGeneralNetworkFactory(module, chuckerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideGeneralNetworkFactoryFactory create(NetworkModule module,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkModule_ProvideGeneralNetworkFactoryFactory(module, chuckerInterceptorProvider);
  }

  public static NetworkFactory provideGeneralNetworkFactory(NetworkModule instance,
      ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralNetworkFactory(chuckerInterceptor));
  }
}
