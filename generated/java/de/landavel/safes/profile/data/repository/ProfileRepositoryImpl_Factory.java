/*
 * Supplies Dagger with ProfileRepositoryImpl instances through its Factory interface. The
 * constructor or the static create stores five providers in final fields. Nothing is resolved
 * until get() is called. Each get() then pulls one value from every provider and passes them to
 * newInstance, which runs the repository constructor.
 */
package de.landavel.safes.profile.data.repository;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.network.data.socket.SocketEventManager;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  /**
   * Only the provider is stored here. A null provider is not caught at construction and fails with
   * a NullPointerException on the first get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<HttpClient> clientProvider;

  /**
   * This has the same HttpClient type as clientProvider, so only argument position tells the two
   * apart. Swapping them still compiles but hands each client to the other constructor parameter.
   */
  private final Provider<HttpClient> generalClientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ProfileRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SocketEventManager> socketEventManagerProvider, Provider<HttpClient> clientProvider,
      Provider<HttpClient> generalClientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.clientProvider = clientProvider;
    this.generalClientProvider = generalClientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Every call asks each provider again and builds a new ProfileRepositoryImpl, since the
    // factory caches nothing. The argument order must match newInstance, with clientProvider
    // before generalClientProvider.
    return newInstance(contextProvider.get(), socketEventManagerProvider.get(), clientProvider.get(), generalClientProvider.get(), dataStoreProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SocketEventManager> socketEventManagerProvider, Provider<HttpClient> clientProvider,
      Provider<HttpClient> generalClientProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ProfileRepositoryImpl_Factory(contextProvider, socketEventManagerProvider, clientProvider, generalClientProvider, dataStoreProvider);
  }

  /**
   * Builds directly from already resolved values, so it works without providers; get() goes
   * through here after resolving them.
   */
  public static ProfileRepositoryImpl newInstance(Context context,
      SocketEventManager socketEventManager, HttpClient client, HttpClient generalClient,
      DataStore<Preferences> dataStore) {
    return new ProfileRepositoryImpl(context, socketEventManager, client, generalClient, dataStore);
  }
}
