/*
 * Provides a ParentCacheDao from the AppCacheDatabase, apart from the ParentDao that
 * DatabaseModule_ProvideUserDaoFactory draws from the main AppDatabase. get() resolves the
 * database and calls provideParentCacheDao on the stored module every time.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.data.local.AppCacheDatabase;
import de.landavel.safes.parent.data.local.dao.ParentCacheDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideParentCacheDaoFactory implements Factory<ParentCacheDao> {
  private final DatabaseModule module;

  private final Provider<AppCacheDatabase> dbProvider;

  public DatabaseModule_ProvideParentCacheDaoFactory(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ParentCacheDao get() {
    return provideParentCacheDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideParentCacheDaoFactory create(DatabaseModule module,
      Provider<AppCacheDatabase> dbProvider) {
    return new DatabaseModule_ProvideParentCacheDaoFactory(module, dbProvider);
  }

  public static ParentCacheDao provideParentCacheDao(DatabaseModule instance, AppCacheDatabase db) {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideParentCacheDao(db));
  }
}
