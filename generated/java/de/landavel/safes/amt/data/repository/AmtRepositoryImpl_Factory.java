/*
 * Builds AmtRepositoryImpl objects for Dagger from an HTTP client, a child DAO and a child device
 * DAO. The three providers are stored at construction and called only in get(), which builds a new
 * repository on every call through newInstance.
 */
package de.landavel.safes.amt.data.repository;

import dagger.internal.Factory;

import de.landavel.safes.child.data.local.dao.ChildDao;
import de.landavel.safes.child.data.local.dao.ChildDeviceDao;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AmtRepositoryImpl_Factory implements Factory<AmtRepositoryImpl> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<ChildDao> childDaoProvider;

  private final Provider<ChildDeviceDao> deviceDaoProvider;

  public AmtRepositoryImpl_Factory(Provider<HttpClient> clientProvider,
      Provider<ChildDao> childDaoProvider, Provider<ChildDeviceDao> deviceDaoProvider) {
    this.clientProvider = clientProvider;
    this.childDaoProvider = childDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
  }

  @Override
  public AmtRepositoryImpl get() {
    // The providers are called in order: client, then child DAO, then device DAO. If one throws,
    // the providers after it are not called and no repository is built.
    return newInstance(clientProvider.get(), childDaoProvider.get(), deviceDaoProvider.get());
  }

  public static AmtRepositoryImpl_Factory create(Provider<HttpClient> clientProvider,
      Provider<ChildDao> childDaoProvider, Provider<ChildDeviceDao> deviceDaoProvider) {
    return new AmtRepositoryImpl_Factory(clientProvider, childDaoProvider, deviceDaoProvider);
  }

  public static AmtRepositoryImpl newInstance(HttpClient client, ChildDao childDao,
      ChildDeviceDao deviceDao) {
    return new AmtRepositoryImpl(client, childDao, deviceDao);
  }
}
