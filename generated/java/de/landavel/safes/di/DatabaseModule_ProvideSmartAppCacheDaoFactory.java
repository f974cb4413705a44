/*
 * Supplies a SmartAppCacheDao that DatabaseModule builds from the AppCacheDatabase. get()
 * delegates to the static provideSmartAppCacheDao with the held module and a database freshly
 * taken from dbProvider. Factory callers and direct callers therefore pass through the same null
 * check.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.data.local.AppCacheDatabase;
import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSmartAppCacheDaoFactory implements Factory<SmartAppCacheDao> {
  private final DatabaseModule module;

  private final Provider<AppCacheDatabase> dbProvider;

  public DatabaseModule_ProvideSmartAppCacheDaoFactory(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SmartAppCacheDao get() {
    return provideSmartAppCacheDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSmartAppCacheDaoFactory create(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    return new DatabaseModule_ProvideSmartAppCacheDaoFactory(module, dbProvider);
  }

  public static SmartAppCacheDao provideSmartAppCacheDao(DatabaseModule instance,
      AppCacheDatabase db) {
    // checkNotNullFromProvides turns a null DAO into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartAppCacheDao(db));
  }
}
