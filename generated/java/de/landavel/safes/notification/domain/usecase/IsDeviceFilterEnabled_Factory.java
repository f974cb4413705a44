/*
 * Creates IsDeviceFilterEnabled use cases from an ErrorHandler and a NotificationRepository. The
 * factory stores providers, and get obtains one value from each, error handler first. It passes
 * them to newInstance, which calls the constructor, so calls to get never return the same use case
 * twice.
 */
package de.landavel.safes.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.notification.domain.repository.NotificationRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class IsDeviceFilterEnabled_Factory implements Factory<IsDeviceFilterEnabled> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public IsDeviceFilterEnabled_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsDeviceFilterEnabled get() {
    // Provider results are not cached, so both providers are queried on each call.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static IsDeviceFilterEnabled_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new IsDeviceFilterEnabled_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Static, for callers that already hold both dependencies.
  public static IsDeviceFilterEnabled newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new IsDeviceFilterEnabled(errorHandler, repository);
  }
}
