/*
 * Supplies the AuthInterceptor by calling NetworkModule.provideAuthInterceptor with a
 * CredentialRepository taken from its provider. The module is held directly rather than behind a
 * Provider, so every get() uses the same module object.
 */
package de.landavel.safes.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.network.interceptor.AuthInterceptor;
import de.landavel.safes.credential.domain.repository.CredentialRepository;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(NetworkModule module,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    this.module = module;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(module, credentialRepositoryProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(NetworkModule module,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(module, credentialRepositoryProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(NetworkModule instance,
      CredentialRepository credentialRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null interceptor is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(credentialRepository));
  }
}
