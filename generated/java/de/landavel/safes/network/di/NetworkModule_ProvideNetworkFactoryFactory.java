/*
 * Builds the full NetworkFactory from NetworkModule.provideNetworkFactory, which receives four
 * interceptors: auth, Chucker, language and integration header. get() fetches them from their
 * providers in that order. It hands them, with the stored module, to the static helper, which
 * calls the module and rejects a null result. In this package the integration header interceptor
 * is built from a NetworkRepository, which in turn takes a socket manager, credential repository,
 * HttpClient and DataStore.
 */
package de.landavel.safes.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.network.NetworkFactory;
import de.landavel.safes.base.data.network.interceptor.AuthInterceptor;
import de.landavel.safes.network.data.LanguageInterceptor;
import de.landavel.safes.network.data.remote.interceptor.IntegrationHeaderInterceptor;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkFactoryFactory implements Factory<NetworkFactory> {
  private final NetworkModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<LanguageInterceptor> languageInterceptorProvider;

  private final Provider<IntegrationHeaderInterceptor> integrationHeaderInterceptorProvider;

  /**
   * The constructor only stores the module and the four providers, and nothing is resolved until
   * get().
   */
  public NetworkModule_ProvideNetworkFactoryFactory(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider,
      Provider<IntegrationHeaderInterceptor> integrationHeaderInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.integrationHeaderInterceptorProvider = integrationHeaderInterceptorProvider;
  }

  @Override
  public NetworkFactory get() {
    // Arguments are evaluated left to right, so if the auth provider throws, the other three
    // providers are never asked.
    return provideNetworkFactory(module, authInterceptorProvider.get(), chuckerInterceptorProvider.get(), languageInterceptorProvider.get(), integrationHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvideNetworkFactoryFactory create(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider,
      Provider<IntegrationHeaderInterceptor> integrationHeaderInterceptorProvider) {
    return new NetworkModule_ProvideNetworkFactoryFactory(module, authInterceptorProvider, chuckerInterceptorProvider, languageInterceptorProvider, integrationHeaderInterceptorProvider);
  }

  /**
   * Parameter order must match NetworkModule.provideNetworkFactory, and the four values are passed
   * through unchanged.
   */
  public static NetworkFactory provideNetworkFactory(NetworkModule instance,
      AuthInterceptor authInterceptor, ChuckerInterceptor chuckerInterceptor,
      LanguageInterceptor languageInterceptor,
      IntegrationHeaderInterceptor integrationHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkFactory(authInterceptor, chuckerInterceptor, languageInterceptor, integrationHeaderInterceptor));
  }
}
