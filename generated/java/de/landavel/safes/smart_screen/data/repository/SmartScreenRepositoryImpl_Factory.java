/*
 * Builds SmartScreenRepositoryImpl objects for Dagger from an HttpClient and a preferences
 * DataStore, both supplied through providers. create() only stores the two providers. get()
 * resolves them and hands the results to newInstance(), which calls the constructor, so every
 * get() yields a new repository object.
 */
package de.landavel.safes.smart_screen.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SmartScreenRepositoryImpl_Factory implements Factory<SmartScreenRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SmartScreenRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SmartScreenRepositoryImpl get() {
    // The providers are asked only at this point, in argument order: client first, then data
    // store. Neither is resolved when the factory is built.
    return newInstance(clientProvider.get(), dataStoreProvider.get());
  }

  public static SmartScreenRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SmartScreenRepositoryImpl_Factory(clientProvider, dataStoreProvider);
  }

  /**
   * Builds a repository straight from resolved dependencies, without going through the providers.
   */
  public static SmartScreenRepositoryImpl newInstance(HttpClient client,
      DataStore<Preferences> dataStore) {
    return new SmartScreenRepositoryImpl(client, dataStore);
  }
}
