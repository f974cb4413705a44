/*
 * Builds SavePinCode objects for dependency injection from three providers: an error handler, a
 * credential repository and a crypto utility. get() takes one value from each provider and passes
 * them to newInstance, which calls the SavePinCode constructor in that same order.
 */
package de.landavel.safes.credential.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.credential.domain.repository.CredentialRepository;
import de.landavel.safes.security.crypto.CryptoUtil;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SavePinCode_Factory implements Factory<SavePinCode> {
  /**
   * The providers are only stored, so no dependency is fetched until get() runs.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CredentialRepository> repositoryProvider;

  private final Provider<CryptoUtil> cryptoUtilProvider;

  public SavePinCode_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider,
      Provider<CryptoUtil> cryptoUtilProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.cryptoUtilProvider = cryptoUtilProvider;
  }

  @Override
  public SavePinCode get() {
    // Each call makes a new SavePinCode; the providers decide whether the three dependencies are
    // shared or fresh.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), cryptoUtilProvider.get());
  }

  public static SavePinCode_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialRepository> repositoryProvider,
      Provider<CryptoUtil> cryptoUtilProvider) {
    return new SavePinCode_Factory(errorHandlerProvider, repositoryProvider, cryptoUtilProvider);
  }

  public static SavePinCode newInstance(ErrorHandler errorHandler, CredentialRepository repository,
      CryptoUtil cryptoUtil) {
    return new SavePinCode(errorHandler, repository, cryptoUtil);
  }
}
