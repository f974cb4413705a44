/*
 * Builds WebRepositoryImpl objects for Dagger from a provider of the Ktor HttpClient and a
 * provider of the Preferences DataStore, the same two dependencies that UpdateRepositoryImpl
 * takes. create stores the providers. get resolves them and hands the results to newInstance,
 * which calls the constructor.
 */
package de.landavel.safes.web.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class WebRepositoryImpl_Factory implements Factory<WebRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public WebRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WebRepositoryImpl get() {
    // Each request for the repository resolves both providers and produces a new instance.
    return newInstance(clientProvider.get(), dataStoreProvider.get());
  }

  public static WebRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new WebRepositoryImpl_Factory(clientProvider, dataStoreProvider);
  }

  public static WebRepositoryImpl newInstance(HttpClient client,
      DataStore<Preferences> dataStore) {
    return new WebRepositoryImpl(client, dataStore);
  }
}
