/*
 * Produces GetUnreadNotificationCount use cases that depend on an ErrorHandler and a
 * NotificationRepository. create keeps the two providers without calling them, and get calls each
 * once, error handler first. newInstance passes the pair to the constructor, so every get results
 * in a new object.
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
public final class GetUnreadNotificationCount_Factory implements Factory<GetUnreadNotificationCount> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public GetUnreadNotificationCount_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnreadNotificationCount get() {
    // Providers are consulted on each call, so a repository binding with no scope would give each
    // use case its own repository.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetUnreadNotificationCount_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new GetUnreadNotificationCount_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Static helper for building the use case from concrete values.
  public static GetUnreadNotificationCount newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new GetUnreadNotificationCount(errorHandler, repository);
  }
}
