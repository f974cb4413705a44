/*
 * Builds a NetworkInteractor around a single GetIpLocation dependency, resolving it through the
 * stored provider each time get() is called.
 */
package de.landavel.safes.network.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.network.domain.usecase.GetIpLocation;

import javax.inject.Provider;

public final class NetworkInteractor_Factory implements Factory<NetworkInteractor> {
  private final Provider<GetIpLocation> getIpLocationProvider;

  public NetworkInteractor_Factory(Provider<GetIpLocation> getIpLocationProvider) {
    this.getIpLocationProvider = getIpLocationProvider;
  }

  @Override
  public NetworkInteractor get() {
    // Asking the provider here rather than in the constructor delays resolving GetIpLocation until
    // an interactor is actually requested.
    return newInstance(getIpLocationProvider.get());
  }

  public static NetworkInteractor_Factory create(Provider<GetIpLocation> getIpLocationProvider) {
    return new NetworkInteractor_Factory(getIpLocationProvider);
  }

  public static NetworkInteractor newInstance(GetIpLocation getIpLocation) {
    return new NetworkInteractor(getIpLocation);
  }
}
