/*
 * Builds CredentialRepositoryImpl objects for the dependency graph. create stores a provider of
 * the Preferences DataStore, and each get takes a DataStore from it and hands it to newInstance,
 * which calls the repository constructor.
 */
package de.landavel.safes.credential.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialRepositoryImpl_Factory implements Factory<CredentialRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CredentialRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CredentialRepositoryImpl get() {
    // Every call builds a new repository. Whether repositories share one DataStore depends on what
    // the stored provider returns.
    return newInstance(dataStoreProvider.get());
  }

  public static CredentialRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CredentialRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Static path for callers that already hold the DataStore and need no provider.
   */
  public static CredentialRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new CredentialRepositoryImpl(dataStore);
  }
}
