/*
 * Builds FCMRepositoryImpl instances from an HttpClient and a Preferences DataStore. create wraps
 * the two providers, and get pulls one value from each and passes them to newInstance, which calls
 * the constructor.
 */
package de.landavel.safes.notification.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FCMRepositoryImpl_Factory implements Factory<FCMRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public FCMRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FCMRepositoryImpl get() {
    // Each time get runs, the providers are queried in constructor order, client then dataStore.
    // No instance is cached here.
    return newInstance(clientProvider.get(), dataStoreProvider.get());
  }

  public static FCMRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new FCMRepositoryImpl_Factory(clientProvider, dataStoreProvider);
  }

  // Static, so callers that hold concrete values can build the repository without any provider.
  public static FCMRepositoryImpl newInstance(HttpClient client,
      DataStore<Preferences> dataStore) {
    return new FCMRepositoryImpl(client, dataStore);
  }
}
