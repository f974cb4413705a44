/*
 * Supplies the LanguageInterceptor from NetworkModule.provideLanguageInterceptor, passing it an
 * Android Context taken from the provider on each get(). The full NetworkFactory factory takes a
 * LanguageInterceptor as one of its inputs.
 */
package de.landavel.safes.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.network.data.LanguageInterceptor;

import javax.inject.Provider;

public final class NetworkModule_ProvideLanguageInterceptorFactory implements Factory<LanguageInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideLanguageInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageInterceptor get() {
    return provideLanguageInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideLanguageInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideLanguageInterceptorFactory(module, contextProvider);
  }

  /**
   * Direct callers must pass a non-null module, because a method is called on it.
   */
  public static LanguageInterceptor provideLanguageInterceptor(NetworkModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageInterceptor(context));
  }
}
