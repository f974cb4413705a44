/*
 * Supplies a SubscriptionDao, the same type AppRepositoryImpl_Factory takes through its
 * subscriptionDaoProvider. It is drawn from the main AppDatabase via
 * DatabaseModule.provideSubscriptionDao. get() resolves the database and asks the module on every
 * call, keeping no copy.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.data.local.AppDatabase;
import de.landavel.safes.parent.data.local.dao.SubscriptionDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSubscriptionDaoFactory implements Factory<SubscriptionDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideSubscriptionDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SubscriptionDao get() {
    return provideSubscriptionDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSubscriptionDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideSubscriptionDaoFactory(module, dbProvider);
  }

  public static SubscriptionDao provideSubscriptionDao(DatabaseModule instance, AppDatabase db) {
    // Throws a NullPointerException when the module returns null, so a null DAO is never handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDao(db));
  }
}
