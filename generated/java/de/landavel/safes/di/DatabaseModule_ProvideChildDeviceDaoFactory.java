/*
 * Supplies a ChildDeviceDao from the main AppDatabase. Each get() asks dbProvider for the
 * database, then asks the held DatabaseModule for the DAO, and returns it without keeping a copy.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.child.data.local.dao.ChildDeviceDao;
import de.landavel.safes.data.local.AppDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChildDeviceDaoFactory implements Factory<ChildDeviceDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideChildDeviceDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChildDeviceDao get() {
    return provideChildDeviceDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideChildDeviceDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideChildDeviceDaoFactory(module, dbProvider);
  }

  public static ChildDeviceDao provideChildDeviceDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNullFromProvides rejects a null DAO with a NullPointerException, so a module
    // returning null breaks injection here instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideChildDeviceDao(db));
  }
}
