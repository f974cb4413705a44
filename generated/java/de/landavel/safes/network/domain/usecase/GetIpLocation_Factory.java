/*
 * Produces GetIpLocation use cases for Dagger from the same two dependencies as the socket use
 * cases: an ErrorHandler and a NetworkRepository. Nothing is resolved until get() is called; then
 * each provider is asked once and the results go straight to the constructor through newInstance.
 */
package de.landavel.safes.network.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.network.domain.repository.NetworkRepository;

import javax.inject.Provider;

public final class GetIpLocation_Factory implements Factory<GetIpLocation> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NetworkRepository> repositoryProvider;

  public GetIpLocation_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIpLocation get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetIpLocation_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NetworkRepository> repositoryProvider) {
    return new GetIpLocation_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * The parameter order follows the GetIpLocation constructor, with the error handler first and
   * the repository second.
   */
  public static GetIpLocation newInstance(ErrorHandler errorHandler, NetworkRepository repository) {
    return new GetIpLocation(errorHandler, repository);
  }
}
