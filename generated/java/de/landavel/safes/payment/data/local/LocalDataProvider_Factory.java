/*
 * Builds LocalDataProvider from a Context provider. The Context is resolved inside get, not when
 * the factory is constructed, and a new LocalDataProvider is created on each get call.
 */
package de.landavel.safes.payment.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataProvider_Factory implements Factory<LocalDataProvider> {
  private final Provider<Context> contextProvider;

  public LocalDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataProvider get() {
    return newInstance(contextProvider.get());
  }

  public static LocalDataProvider_Factory create(Provider<Context> contextProvider) {
    return new LocalDataProvider_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static LocalDataProvider newInstance(Context context) {
    return new LocalDataProvider(context);
  }
}
