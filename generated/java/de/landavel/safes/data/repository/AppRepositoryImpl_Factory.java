/*
 * Builds AppRepositoryImpl for Dagger from a preferences DataStore and a SubscriptionDao. get()
 * pulls one value from each provider and passes both to newInstance, so every call constructs a
 * new repository. Sharing one instance would have to come from scoping outside this class.
 */
package de.landavel.safes.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.parent.data.local.dao.SubscriptionDao;

import javax.inject.Provider;

public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  public AppRepositoryImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // Java evaluates arguments left to right, so the DataStore is resolved before the
    // SubscriptionDao.
    return newInstance(dataStoreProvider.get(), subscriptionDaoProvider.get());
  }

  public static AppRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider) {
    return new AppRepositoryImpl_Factory(dataStoreProvider, subscriptionDaoProvider);
  }

  public static AppRepositoryImpl newInstance(DataStore<Preferences> dataStore,
      SubscriptionDao subscriptionDao) {
    return new AppRepositoryImpl(dataStore, subscriptionDao);
  }
}
