/*
 * Supplies a NotificationDeviceFilterCacheDao, taken from the AppCacheDatabase rather than the
 * main AppDatabase. get() resolves the cache database from dbProvider and calls
 * provideNotificationDeviceFilterDao on the held module. The static methods allow the same wiring
 * without a factory instance.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.data.local.AppCacheDatabase;
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationDeviceFilterDaoFactory implements Factory<NotificationDeviceFilterCacheDao> {
  private final DatabaseModule module;

  private final Provider<AppCacheDatabase> dbProvider;

  public DatabaseModule_ProvideNotificationDeviceFilterDaoFactory(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationDeviceFilterCacheDao get() {
    return provideNotificationDeviceFilterDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideNotificationDeviceFilterDaoFactory create(
      DatabaseModule module, Provider<AppCacheDatabase> dbProvider) {
    return new DatabaseModule_ProvideNotificationDeviceFilterDaoFactory(module, dbProvider);
  }

  public static NotificationDeviceFilterCacheDao provideNotificationDeviceFilterDao(
      DatabaseModule instance, AppCacheDatabase db) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null, so no null filter DAO is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDeviceFilterDao(db));
  }
}
