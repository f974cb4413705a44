/*
 * Builds GetIsAppClosed use cases backed by an ErrorHandler and an FCMRepository rather than the
 * notification repository. get reads both providers, error handler first, and hands the values to
 * newInstance, which calls the constructor. create only pairs the providers into a new factory.
 */
package de.landavel.safes.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.notification.domain.repository.FCMRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetIsAppClosed_Factory implements Factory<GetIsAppClosed> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  public GetIsAppClosed_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> fcmRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  @Override
  public GetIsAppClosed get() {
    // No value is stored between calls, so each get queries both providers again and returns a new
    // use case.
    return newInstance(errorHandlerProvider.get(), fcmRepositoryProvider.get());
  }

  public static GetIsAppClosed_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> fcmRepositoryProvider) {
    return new GetIsAppClosed_Factory(errorHandlerProvider, fcmRepositoryProvider);
  }

  public static GetIsAppClosed newInstance(ErrorHandler errorHandler,
      FCMRepository fcmRepository) {
    return new GetIsAppClosed(errorHandler, fcmRepository);
  }
}
