/*
 * Builds NetworkRepositoryImpl through its constructor from four providers: the socket manager,
 * credential repository, Ktor HttpClient and Preferences DataStore. get() pulls one value from
 * each provider in that order and hands them to newInstance. create() wraps the four providers in
 * a new factory for the component. No provides method and no null check sit in between, unlike the
 * NetworkModule factories, so the result is exactly what the constructor returns.
 */
package de.landavel.safes.network.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import de.landavel.safes.base.data.socket.SocketManager;
import de.landavel.safes.credential.domain.repository.CredentialRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkRepositoryImpl_Factory implements Factory<NetworkRepositoryImpl> {
  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NetworkRepositoryImpl_Factory(Provider<SocketManager> socketManagerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<HttpClient> clientProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NetworkRepositoryImpl get() {
    // Each call builds a new repository. Whether the four dependencies are shared between calls is
    // decided by the bindings behind the providers, not here.
    return newInstance(socketManagerProvider.get(), credentialRepositoryProvider.get(), clientProvider.get(), dataStoreProvider.get());
  }

  public static NetworkRepositoryImpl_Factory create(Provider<SocketManager> socketManagerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<HttpClient> clientProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NetworkRepositoryImpl_Factory(socketManagerProvider, credentialRepositoryProvider, clientProvider, dataStoreProvider);
  }

  public static NetworkRepositoryImpl newInstance(SocketManager socketManager,
      CredentialRepository credentialRepository, HttpClient client,
      DataStore<Preferences> dataStore) {
    return new NetworkRepositoryImpl(socketManager, credentialRepository, client, dataStore);
  }
}
