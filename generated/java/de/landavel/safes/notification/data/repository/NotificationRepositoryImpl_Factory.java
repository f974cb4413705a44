/*
 * Builds NotificationRepositoryImpl from nine providers: a Context, an HttpClient, a ChildDao, two
 * NotificationDeviceFilterCacheDao providers, two NotificationTypeFilterCacheDao providers, a
 * Preferences DataStore and a SubscriptionDao. create stores the providers, and get asks each one
 * once per call and forwards the nine values to newInstance, which calls the constructor with the
 * same argument order. No result is cached, so each get yields a new repository object. Whether
 * its dependencies are shared depends on how the providers are scoped.
 */
package de.landavel.safes.notification.data.repository;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.child.data.local.dao.ChildDao;
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao;
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao;
import de.landavel.safes.parent.data.local.dao.SubscriptionDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> clientProvider;

  private final Provider<ChildDao> childDaoProvider;

  // Supplies the fourth constructor argument. deviceDaoProvider below has the same type but feeds
  // the eighth.
  private final Provider<NotificationDeviceFilterCacheDao> deviceFilterCacheDaoProvider;

  // Supplies the fifth constructor argument. typeDaoProvider has the same type and feeds the
  // seventh.
  private final Provider<NotificationTypeFilterCacheDao> typeFilterCacheDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  // Kept apart from typeFilterCacheDaoProvider even though both yield
  // NotificationTypeFilterCacheDao, and each is queried on its own.
  private final Provider<NotificationTypeFilterCacheDao> typeDaoProvider;

  private final Provider<NotificationDeviceFilterCacheDao> deviceDaoProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  public NotificationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<ChildDao> childDaoProvider,
      Provider<NotificationDeviceFilterCacheDao> deviceFilterCacheDaoProvider,
      Provider<NotificationTypeFilterCacheDao> typeFilterCacheDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<NotificationTypeFilterCacheDao> typeDaoProvider,
      Provider<NotificationDeviceFilterCacheDao> deviceDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.childDaoProvider = childDaoProvider;
    this.deviceFilterCacheDaoProvider = deviceFilterCacheDaoProvider;
    this.typeFilterCacheDaoProvider = typeFilterCacheDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.typeDaoProvider = typeDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Argument order must match newInstance exactly. The type-filter and device-filter DAOs each
    // appear twice with equal types, so swapping two of them would still compile but send a value
    // to the wrong parameter.
    return newInstance(contextProvider.get(), clientProvider.get(), childDaoProvider.get(), deviceFilterCacheDaoProvider.get(), typeFilterCacheDaoProvider.get(), dataStoreProvider.get(), typeDaoProvider.get(), deviceDaoProvider.get(), subscriptionDaoProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<ChildDao> childDaoProvider,
      Provider<NotificationDeviceFilterCacheDao> deviceFilterCacheDaoProvider,
      Provider<NotificationTypeFilterCacheDao> typeFilterCacheDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<NotificationTypeFilterCacheDao> typeDaoProvider,
      Provider<NotificationDeviceFilterCacheDao> deviceDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider) {
    return new NotificationRepositoryImpl_Factory(contextProvider, clientProvider, childDaoProvider, deviceFilterCacheDaoProvider, typeFilterCacheDaoProvider, dataStoreProvider, typeDaoProvider, deviceDaoProvider, subscriptionDaoProvider);
  }

  // Positions four and eight take device-filter DAOs, and positions five and seven take
  // type-filter DAOs, mirroring the constructor.
  public static NotificationRepositoryImpl newInstance(Context context, HttpClient client,
      ChildDao childDao, NotificationDeviceFilterCacheDao deviceFilterCacheDao,
      NotificationTypeFilterCacheDao typeFilterCacheDao, DataStore<Preferences> dataStore,
      NotificationTypeFilterCacheDao typeDao, NotificationDeviceFilterCacheDao deviceDao,
      SubscriptionDao subscriptionDao) {
    return new NotificationRepositoryImpl(context, client, childDao, deviceFilterCacheDao, typeFilterCacheDao, dataStore, typeDao, deviceDao, subscriptionDao);
  }
}
