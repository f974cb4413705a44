/*
 * The type handed out is ParentDao, obtained through the module's provideUserDao from the main
 * AppDatabase. get() resolves the database from dbProvider and calls that method on the held
 * module each time.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.data.local.AppDatabase;
import de.landavel.safes.parent.data.local.dao.ParentDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<ParentDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ParentDao get() {
    return provideUserDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, dbProvider);
  }

  public static ParentDao provideUserDao(DatabaseModule instance, AppDatabase db) {
    // A null ParentDao from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(db));
  }
}
