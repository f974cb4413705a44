/*
 * Builds UpdateRepositoryImpl objects for Dagger's object graph from a provider of the Ktor
 * HttpClient and a provider of the Preferences DataStore. The static create method stores the two
 * providers in a new factory. Each later call to get resolves both providers and passes the
 * results to newInstance, which calls the constructor directly.
 */
package de.landavel.safes.update.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class UpdateRepositoryImpl_Factory implements Factory<UpdateRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UpdateRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UpdateRepositoryImpl get() {
    // Both providers are asked again on every call and a new repository is built each time, so
    // whether the client or store is shared depends only on what those providers return.
    return newInstance(clientProvider.get(), dataStoreProvider.get());
  }

  public static UpdateRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UpdateRepositoryImpl_Factory(clientProvider, dataStoreProvider);
  }

  public static UpdateRepositoryImpl newInstance(HttpClient client,
      DataStore<Preferences> dataStore) {
    return new UpdateRepositoryImpl(client, dataStore);
  }
}
