/*
 * Supplies a DeviceLimitationDao from the main AppDatabase by way of
 * DatabaseModule.provideDeviceLimitationDao. get() does no caching: each call resolves the
 * database provider and asks the module again.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.access.data.local.dao.DeviceLimitationDao;
import de.landavel.safes.data.local.AppDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDeviceLimitationDaoFactory implements Factory<DeviceLimitationDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideDeviceLimitationDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeviceLimitationDao get() {
    // The database is resolved before the module is called, so a failure in dbProvider surfaces
    // before any module code runs.
    return provideDeviceLimitationDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideDeviceLimitationDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideDeviceLimitationDaoFactory(module, dbProvider);
  }

  public static DeviceLimitationDao provideDeviceLimitationDao(DatabaseModule instance,
      AppDatabase db) {
    // Non-null is enforced here: a null DAO from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLimitationDao(db));
  }
}
