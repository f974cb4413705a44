/*
 * Builds GetNotifications use cases from an ErrorHandler and a NotificationRepository. get pulls
 * one value from each stored provider and hands them to newInstance, the only place the
 * constructor is invoked. create just wraps the two providers in a new factory.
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
public final class GetNotifications_Factory implements Factory<GetNotifications> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public GetNotifications_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotifications get() {
    // Runs on every request, so each caller receives its own GetNotifications instance.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetNotifications_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new GetNotifications_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Argument order follows the constructor: error handler, then repository.
  public static GetNotifications newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new GetNotifications(errorHandler, repository);
  }
}
