/*
 * Builds SafeSearchRepositoryImpl for Dagger. It holds providers for an HttpClient and a
 * Preferences DataStore and resolves them only when an instance is requested. Callers either get
 * the factory through create and call get, or skip the providers and pass ready dependencies to
 * newInstance.
 */
package de.landavel.safes.safe_search.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SafeSearchRepositoryImpl_Factory implements Factory<SafeSearchRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SafeSearchRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SafeSearchRepositoryImpl get() {
    // Both providers are queried on every call, so whether the client and data store are shared
    // depends on how those providers are bound.
    return newInstance(clientProvider.get(), dataStoreProvider.get());
  }

  public static SafeSearchRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SafeSearchRepositoryImpl_Factory(clientProvider, dataStoreProvider);
  }

  public static SafeSearchRepositoryImpl newInstance(HttpClient client,
      DataStore<Preferences> dataStore) {
    return new SafeSearchRepositoryImpl(client, dataStore);
  }
}
