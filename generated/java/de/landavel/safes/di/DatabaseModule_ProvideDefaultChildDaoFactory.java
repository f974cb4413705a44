/*
 * Hands Dagger a DefaultChildDao, which the DatabaseModule derives from the main AppDatabase. Each
 * get() resolves the database from dbProvider and calls provideDefaultChildDao on the stored
 * module.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.child.data.local.dao.DefaultChildDao;
import de.landavel.safes.data.local.AppDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDefaultChildDaoFactory implements Factory<DefaultChildDao> {
  /**
   * The module is an instance and provideDefaultChildDao is called on it, so this reference must
   * be non-null for get() to work.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideDefaultChildDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DefaultChildDao get() {
    return provideDefaultChildDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideDefaultChildDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideDefaultChildDaoFactory(module, dbProvider);
  }

  public static DefaultChildDao provideDefaultChildDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultChildDao(db));
  }
}
