/*
 * Builds SmartAppRepositoryImpl objects for Dagger from three providers: an HTTP client, a
 * SmartAppCacheDao and a Preferences DataStore. The constructor and create() only store the
 * providers and resolve nothing. get() pulls one value from each provider and passes them to
 * newInstance(), which is the single place the repository constructor is called.
 */
package de.landavel.safes.smart_app.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SmartAppRepositoryImpl_Factory implements Factory<SmartAppRepositoryImpl> {
  /**
   * Providers are kept unresolved, so each dependency is looked up only when get() runs, not when
   * the factory is wired.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<SmartAppCacheDao> smartAppCacheDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SmartAppRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<SmartAppCacheDao> smartAppCacheDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.clientProvider = clientProvider;
    this.smartAppCacheDaoProvider = smartAppCacheDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SmartAppRepositoryImpl get() {
    // Every call builds a new repository. Whether the client, DAO and DataStore are shared between
    // calls depends on how their providers are bound.
    return newInstance(clientProvider.get(), smartAppCacheDaoProvider.get(), dataStoreProvider.get());
  }

  public static SmartAppRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<SmartAppCacheDao> smartAppCacheDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SmartAppRepositoryImpl_Factory(clientProvider, smartAppCacheDaoProvider, dataStoreProvider);
  }

  /**
   * Callers that already hold all three dependencies can use this to build the repository without
   * any providers.
   */
  public static SmartAppRepositoryImpl newInstance(HttpClient client,
      SmartAppCacheDao smartAppCacheDao, DataStore<Preferences> dataStore) {
    return new SmartAppRepositoryImpl(client, smartAppCacheDao, dataStore);
  }
}
