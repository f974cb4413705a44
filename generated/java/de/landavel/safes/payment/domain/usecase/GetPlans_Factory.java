/*
 * Creates GetPlans objects from an ErrorHandler and a PaymentRepository. create stores the two
 * providers, and get resolves them and routes the results through newInstance.
 */
package de.landavel.safes.payment.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.payment.domain.repository.PaymentRepository;

import javax.inject.Provider;

public final class GetPlans_Factory implements Factory<GetPlans> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  public GetPlans_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlans get() {
    // The argument order must match newInstance's parameters, error handler first and repository
    // second; both values are resolved before the GetPlans constructor runs.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetPlans_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new GetPlans_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static GetPlans newInstance(ErrorHandler errorHandler, PaymentRepository repository) {
    return new GetPlans(errorHandler, repository);
  }
}
