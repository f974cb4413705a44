/*
 * Builds LocationRepositoryImpl instances for dependency injection from six providers held in
 * final fields. The constructor and the static create only store those providers. Each get() call
 * then resolves all six in declaration order and passes the results to newInstance, which calls
 * the repository constructor directly. Every get() therefore builds a new repository, while
 * whether the resolved dependencies are shared is decided by the providers that are supplied.
 */
package de.landavel.safes.location.data.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import de.landavel.safes.child.data.local.dao.ChildDeviceDao;
import de.landavel.safes.child.data.local.dao.DefaultChildDao;
import de.landavel.safes.network.data.socket.SocketEventManager;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> clientProvider;

  /**
   * Both HttpClient providers have the same type and are told apart only by position. Swapping
   * them in a call still compiles but hands the repository the wrong client.
   */
  private final Provider<HttpClient> generalClientProvider;

  private final Provider<SocketEventManager> socketEventManagerProvider;

  private final Provider<DefaultChildDao> defaultChildDaoProvider;

  private final Provider<ChildDeviceDao> childDeviceDaoProvider;

  public LocationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<HttpClient> generalClientProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<DefaultChildDao> defaultChildDaoProvider,
      Provider<ChildDeviceDao> childDeviceDaoProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.generalClientProvider = generalClientProvider;
    this.socketEventManagerProvider = socketEventManagerProvider;
    this.defaultChildDaoProvider = defaultChildDaoProvider;
    this.childDeviceDaoProvider = childDeviceDaoProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Providers are resolved left to right on each call, not once at construction. A provider that
    // throws here stops the call before any repository is built.
    return newInstance(contextProvider.get(), clientProvider.get(), generalClientProvider.get(), socketEventManagerProvider.get(), defaultChildDaoProvider.get(), childDeviceDaoProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<HttpClient> generalClientProvider,
      Provider<SocketEventManager> socketEventManagerProvider,
      Provider<DefaultChildDao> defaultChildDaoProvider,
      Provider<ChildDeviceDao> childDeviceDaoProvider) {
    return new LocationRepositoryImpl_Factory(contextProvider, clientProvider, generalClientProvider, socketEventManagerProvider, defaultChildDaoProvider, childDeviceDaoProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build a repository without providers.
   * The argument order must match the repository constructor, including the two HttpClient values.
   */
  public static LocationRepositoryImpl newInstance(Context context, HttpClient client,
      HttpClient generalClient, SocketEventManager socketEventManager, DefaultChildDao defaultChildDao,
      ChildDeviceDao childDeviceDao) {
    return new LocationRepositoryImpl(context, client, generalClient, socketEventManager, defaultChildDao, childDeviceDao);
  }
}
