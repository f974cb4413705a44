/*
 * Gives Dagger a NotificationTypeFilterCacheDao from the AppCacheDatabase, the same database type
 * that backs the device-filter DAO. Each get() asks dbProvider for the database and the stored
 * DatabaseModule for the DAO, and keeps neither.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.data.local.AppCacheDatabase;
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationTypeFilterDaoFactory implements Factory<NotificationTypeFilterCacheDao> {
  private final DatabaseModule module;

  private final Provider<AppCacheDatabase> dbProvider;

  public DatabaseModule_ProvideNotificationTypeFilterDaoFactory(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationTypeFilterCacheDao get() {
    // The database is resolved first, then the module is called; a NullPointerException follows if
    // the module returns null.
    return provideNotificationTypeFilterDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideNotificationTypeFilterDaoFactory create(
      DatabaseModule module, Provider<AppCacheDatabase> dbProvider) {
    return new DatabaseModule_ProvideNotificationTypeFilterDaoFactory(module, dbProvider);
  }

  public static NotificationTypeFilterCacheDao provideNotificationTypeFilterDao(
      DatabaseModule instance, AppCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationTypeFilterDao(db));
  }
}
