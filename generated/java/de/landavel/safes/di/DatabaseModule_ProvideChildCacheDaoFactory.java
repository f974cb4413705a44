/*
 * Supplies a ChildCacheDao, which, unlike ChildDao, comes from the AppCacheDatabase rather than
 * the AppDatabase. get() resolves the cache database from dbProvider and passes it to the module's
 * provideChildCacheDao, repeating both steps on every call.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.child.data.local.dao.ChildCacheDao;
import de.landavel.safes.data.local.AppCacheDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChildCacheDaoFactory implements Factory<ChildCacheDao> {
  private final DatabaseModule module;

  private final Provider<AppCacheDatabase> dbProvider;

  public DatabaseModule_ProvideChildCacheDaoFactory(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChildCacheDao get() {
    return provideChildCacheDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideChildCacheDaoFactory create(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    return new DatabaseModule_ProvideChildCacheDaoFactory(module, dbProvider);
  }

  public static ChildCacheDao provideChildCacheDao(DatabaseModule instance,
      AppCacheDatabase db) {
    // A null from the module is turned into a NullPointerException before the DAO reaches any
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChildCacheDao(db));
  }
}
