/*
 * Makes GetNotificationTypes use cases, each wired to an ErrorHandler and a
 * NotificationRepository. create stores the providers, and get takes one value from each, error
 * handler before repository. It passes them to newInstance, which calls new, so nothing is reused
 * between calls.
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
public final class GetNotificationTypes_Factory implements Factory<GetNotificationTypes> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public GetNotificationTypes_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationTypes get() {
    // Providers are resolved here, not in the constructor, so creating the factory never builds a
    // repository.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetNotificationTypes_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new GetNotificationTypes_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Static, so it needs no factory instance.
  public static GetNotificationTypes newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new GetNotificationTypes(errorHandler, repository);
  }
}
