/*
 * Supplies an OkHttpClient from NetworkModule.provideHttp1HttpClient, which receives the
 * AuthInterceptor and the Chucker interceptor. get() resolves the auth provider first and the
 * Chucker provider second. It then passes both to the static helper, which calls the module and
 * rejects a null result. The result is OkHttp's client, not the Ktor HttpClient that the other
 * client factories supply.
 */
package de.landavel.safes.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.network.interceptor.AuthInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttp1HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvideHttp1HttpClientFactory(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttp1HttpClient(module, authInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttp1HttpClientFactory create(NetworkModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkModule_ProvideHttp1HttpClientFactory(module, authInterceptorProvider, chuckerInterceptorProvider);
  }

  /**
   * Callers that already hold both interceptors can call this helper directly and skip the
   * providers. The module argument must not be null, because a method is called on it.
   */
  public static OkHttpClient provideHttp1HttpClient(NetworkModule instance,
      AuthInterceptor authInterceptor, ChuckerInterceptor chuckerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttp1HttpClient(authInterceptor, chuckerInterceptor));
  }
}
