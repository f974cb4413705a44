/*
 * Provides a FeatureDao drawn from the main AppDatabase. get() obtains the database from
 * dbProvider and passes it, with the held DatabaseModule, to provideFeatureDao, which calls the
 * module and null-checks the result.
 */
package de.landavel.safes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.access.data.local.dao.FeatureDao;
import de.landavel.safes.data.local.AppDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFeatureDaoFactory implements Factory<FeatureDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideFeatureDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FeatureDao get() {
    return provideFeatureDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideFeatureDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFeatureDaoFactory(module, dbProvider);
  }

  public static FeatureDao provideFeatureDao(DatabaseModule instance, AppDatabase db) {
    // If the module returns a null FeatureDao, this ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureDao(db));
  }
}
