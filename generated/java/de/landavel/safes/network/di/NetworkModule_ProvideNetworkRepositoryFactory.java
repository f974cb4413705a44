/*
 * Supplies the NetworkRepository interface through NetworkModule.provideNetworkRepository, which
 * takes a socket manager, credential repository, Ktor HttpClient and Preferences DataStore. It
 * uses the same four inputs as the factory that calls the NetworkRepositoryImpl constructor, but
 * goes through the module method. The returned object is whatever that method builds, after a null
 * check. get() resolves the four providers in parameter order on every call.
 */
package de.landavel.safes.network.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.data.socket.SocketManager;
import de.landavel.safes.credential.domain.repository.CredentialRepository;
import de.landavel.safes.network.domain.repository.NetworkRepository;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final NetworkModule module;

  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<HttpClient> clientProvider;

  /**
   * The DataStore is passed through to the module unchanged.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NetworkModule_ProvideNetworkRepositoryFactory(NetworkModule module,
      Provider<SocketManager> socketManagerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<HttpClient> clientProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.module = module;
    this.socketManagerProvider = socketManagerProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.clientProvider = clientProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NetworkRepository get() {
    // Nothing is cached here: two calls give two results from the module method unless that method
    // itself reuses an object.
    return provideNetworkRepository(module, socketManagerProvider.get(), credentialRepositoryProvider.get(), clientProvider.get(), dataStoreProvider.get());
  }

  public static NetworkModule_ProvideNetworkRepositoryFactory create(NetworkModule module,
      Provider<SocketManager> socketManagerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<HttpClient> clientProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NetworkModule_ProvideNetworkRepositoryFactory(module, socketManagerProvider, credentialRepositoryProvider, clientProvider, dataStoreProvider);
  }

  public static NetworkRepository provideNetworkRepository(NetworkModule instance,
      SocketManager socketManager, CredentialRepository credentialRepository, HttpClient client,
      DataStore<Preferences> dataStore) {
    // A null repository from the module becomes a NullPointerException, which reaches whoever
    // injected the NetworkRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRepository(socketManager, credentialRepository, client, dataStore));
  }
}
