/*
 * Dagger factory that builds an AnalyticsRepositoryImpl around a preferences DataStore. It fetches
 * the store from its provider each time get runs.
 */
package de.landavel.safes.analytics.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // No repository is cached here, so each get creates a new one; they share only whatever
    // DataStore the provider hands back.
    return newInstance(dataStoreProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AnalyticsRepositoryImpl_Factory(dataStoreProvider);
  }

  public static AnalyticsRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new AnalyticsRepositoryImpl(dataStore);
  }
}
