/*
 * Supplies an ActionDao to Dagger. get() first resolves an AppDatabase from dbProvider, then
 * passes it to provideActionDao on the DatabaseModule instance held in module. No result is kept,
 * so each get() repeats both steps.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.access.data.local.dao.ActionDao;
import de.landavel.safes.data.local.AppDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideActionDaoFactory implements Factory<ActionDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideActionDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ActionDao get() {
    return provideActionDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideActionDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideActionDaoFactory(module, dbProvider);
  }

  public static ActionDao provideActionDao(DatabaseModule instance, AppDatabase db) {
    // The module's return value is checked before it leaves, so a null becomes a
    // NullPointerException here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideActionDao(db));
  }
}
