/*
 * Gives Dagger a ChildDao taken from the main AppDatabase through DatabaseModule.provideChildDao.
 * The static create and provideChildDao methods let a caller build the factory, or call the module
 * directly without the providers.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.child.data.local.dao.ChildDao;
import de.landavel.safes.data.local.AppDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChildDaoFactory implements Factory<ChildDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideChildDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChildDao get() {
    return provideChildDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideChildDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideChildDaoFactory(module, dbProvider);
  }

  public static ChildDao provideChildDao(DatabaseModule instance, AppDatabase db) {
    // Throws a NullPointerException when the module yields null, so callers can rely on getting a
    // non-null ChildDao.
    return Preconditions.checkNotNullFromProvides(instance.provideChildDao(db));
  }
}
