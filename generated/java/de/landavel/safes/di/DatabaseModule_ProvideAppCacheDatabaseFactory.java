/*
 * Produces the AppCacheDatabase that the ChildCacheDao, ParentCacheDao and other cache DAO
 * factories here take through their dbProvider. get() takes a Context from contextProvider and
 * lets the DatabaseModule instance build the database from it. Nothing is cached, so each get()
 * returns whatever the module hands back on that call.
 */
package de.landavel.safes.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.data.local.AppCacheDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppCacheDatabaseFactory implements Factory<AppCacheDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppCacheDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCacheDatabase get() {
    return provideAppCacheDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppCacheDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppCacheDatabaseFactory(module, contextProvider);
  }

  public static AppCacheDatabase provideAppCacheDatabase(DatabaseModule instance, Context context) {
    // If the module returns a null database, this fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppCacheDatabase(context));
  }
}
