/*
 * Builds DateAndTimeRepositoryImpl from a preferences DataStore, its only dependency here. Each
 * get() resolves the DataStore and calls newInstance, which runs the constructor directly.
 */
package de.landavel.safes.date_and_time.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateAndTimeRepositoryImpl_Factory implements Factory<DateAndTimeRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DateAndTimeRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DateAndTimeRepositoryImpl get() {
    // No instance is remembered, so two get() calls return two distinct repositories.
    return newInstance(dataStoreProvider.get());
  }

  public static DateAndTimeRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DateAndTimeRepositoryImpl_Factory(dataStoreProvider);
  }

  public static DateAndTimeRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new DateAndTimeRepositoryImpl(dataStore);
  }
}
