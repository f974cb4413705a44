/*
 * Constructs GetNotificationConfig use cases from an ErrorHandler and a NotificationRepository.
 * The factory holds providers instead of values, and get resolves both in the constructor's
 * parameter order. newInstance performs the construction, so each get returns a separate object.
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
public final class GetNotificationConfig_Factory implements Factory<GetNotificationConfig> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public GetNotificationConfig_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationConfig get() {
    // Both providers are asked anew on every call. Whether the returned repository is shared
    // depends on their scope, not on this class.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static GetNotificationConfig_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new GetNotificationConfig_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Can be used directly when both dependencies are already available.
  public static GetNotificationConfig newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new GetNotificationConfig(errorHandler, repository);
  }
}
