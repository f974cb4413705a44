/*
 * Supplies GetPaymentFeatures to Dagger by pairing an ErrorHandler provider with a
 * PaymentRepository provider. get resolves both and passes them to newInstance, error handler
 * first, and newInstance is where the constructor is called.
 */
package de.landavel.safes.payment.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.payment.domain.repository.PaymentRepository;

import javax.inject.Provider;

public final class GetPaymentFeatures_Factory implements Factory<GetPaymentFeatures> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  public GetPaymentFeatures_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentFeatures get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetPaymentFeatures_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new GetPaymentFeatures_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * Needs no providers, so code that already holds both objects can call it directly; it forwards
   * both arguments to the GetPaymentFeatures constructor in the same order.
   */
  public static GetPaymentFeatures newInstance(ErrorHandler errorHandler,
      PaymentRepository repository) {
    return new GetPaymentFeatures(errorHandler, repository);
  }
}
