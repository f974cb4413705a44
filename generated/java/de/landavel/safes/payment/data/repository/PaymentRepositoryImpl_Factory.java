/*
 * Builds PaymentRepositoryImpl from three providers: a Context, a ktor HttpClient and a
 * LocalDataProvider. The factory stores all three when it is constructed, and get asks each of
 * them for a value. It then calls newInstance, so every get produces a new repository.
 */
package de.landavel.safes.payment.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import de.landavel.safes.payment.data.local.LocalDataProvider;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> clientProvider;

  private final Provider<LocalDataProvider> localDataProvider;

  public PaymentRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<LocalDataProvider> localDataProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Providers are queried left to right in the constructor's parameter order. Context is asked
    // first, then the client, then the local data provider.
    return newInstance(contextProvider.get(), clientProvider.get(), localDataProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<LocalDataProvider> localDataProvider) {
    return new PaymentRepositoryImpl_Factory(contextProvider, clientProvider, localDataProvider);
  }

  /**
   * Argument order here must match the PaymentRepositoryImpl constructor. Context and HttpClient
   * have different types, so a swapped pair fails to compile rather than silently misbinding.
   */
  public static PaymentRepositoryImpl newInstance(Context context, HttpClient client,
      LocalDataProvider localDataProvider) {
    return new PaymentRepositoryImpl(context, client, localDataProvider);
  }
}
