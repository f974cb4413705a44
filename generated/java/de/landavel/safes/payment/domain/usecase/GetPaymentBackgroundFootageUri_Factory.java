/*
 * Builds GetPaymentBackgroundFootageUri instances for Dagger from an ErrorHandler and a
 * PaymentRepository, each supplied through a provider. create wraps the two providers into a
 * factory. get pulls one value from each provider and hands them to newInstance, which calls the
 * use case's constructor.
 */
package de.landavel.safes.payment.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.payment.domain.repository.PaymentRepository;

import javax.inject.Provider;

public final class GetPaymentBackgroundFootageUri_Factory implements Factory<GetPaymentBackgroundFootageUri> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  public GetPaymentBackgroundFootageUri_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentBackgroundFootageUri get() {
    // Both providers are asked on every get call, so whether instances are shared depends on how
    // each provider is bound, not on this factory.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetPaymentBackgroundFootageUri_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<PaymentRepository> repositoryProvider) {
    return new GetPaymentBackgroundFootageUri_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static GetPaymentBackgroundFootageUri newInstance(ErrorHandler errorHandler,
      PaymentRepository repository) {
    return new GetPaymentBackgroundFootageUri(errorHandler, repository);
  }
}
