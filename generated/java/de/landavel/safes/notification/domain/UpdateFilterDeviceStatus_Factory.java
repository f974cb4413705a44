/*
 * Builds UpdateFilterDeviceStatus use cases from an ErrorHandler and a NotificationRepository.
 * create wraps the two providers, and get pulls one value from each, error handler first. It
 * passes both to newInstance, which invokes the constructor, so every get returns a new object.
 */
package de.landavel.safes.notification.domain;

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
public final class UpdateFilterDeviceStatus_Factory implements Factory<UpdateFilterDeviceStatus> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public UpdateFilterDeviceStatus_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateFilterDeviceStatus get() {
    // Neither provider result is kept, so a later get queries both providers again.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static UpdateFilterDeviceStatus_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new UpdateFilterDeviceStatus_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Lets code that already holds both dependencies build the use case without providers.
  public static UpdateFilterDeviceStatus newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new UpdateFilterDeviceStatus(errorHandler, repository);
  }
}
