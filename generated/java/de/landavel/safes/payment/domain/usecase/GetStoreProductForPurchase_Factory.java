/*
 * Dagger factory for GetStoreProductForPurchase, built from the same two dependencies as the other
 * payment use cases: an ErrorHandler and a PaymentRepository. The providers are held in final
 * fields set once in the constructor, then resolved on each get call and passed to newInstance.
 */
package de.landavel.safes.payment.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.payment.domain.repository.PaymentRepository;

import javax.inject.Provider;

public final class GetStoreProductForPurchase_Factory implements Factory<GetStoreProductForPurchase> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  public GetStoreProductForPurchase_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoreProductForPurchase get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetStoreProductForPurchase_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<PaymentRepository> repositoryProvider) {
    return new GetStoreProductForPurchase_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Forwards its two arguments unchanged to the GetStoreProductForPurchase constructor; nothing
   * here checks for null.
   */
  public static GetStoreProductForPurchase newInstance(ErrorHandler errorHandler,
      PaymentRepository repository) {
    return new GetStoreProductForPurchase(errorHandler, repository);
  }
}
