/*
 * Builds IntegrationRepositoryImpl objects for Dagger. get asks the stored provider for an
 * HttpClient and hands it to newInstance, so every call constructs a new repository. Whether the
 * client is shared between repositories depends only on what the provider returns.
 */
package de.landavel.safes.integration.data.repository;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class IntegrationRepositoryImpl_Factory implements Factory<IntegrationRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  public IntegrationRepositoryImpl_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public IntegrationRepositoryImpl get() {
    return newInstance(clientProvider.get());
  }

  public static IntegrationRepositoryImpl_Factory create(Provider<HttpClient> clientProvider) {
    return new IntegrationRepositoryImpl_Factory(clientProvider);
  }

  public static IntegrationRepositoryImpl newInstance(HttpClient client) {
    return new IntegrationRepositoryImpl(client);
  }
}
