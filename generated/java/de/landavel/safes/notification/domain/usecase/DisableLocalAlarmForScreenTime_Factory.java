/*
 * Creates DisableLocalAlarmForScreenTime use cases that depend on an ErrorHandler and a
 * NotificationRepository. create only stores the two providers. The real work happens in get,
 * which pulls a value from each provider and forwards them to newInstance, the single place the
 * constructor is called.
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
public final class DisableLocalAlarmForScreenTime_Factory implements Factory<DisableLocalAlarmForScreenTime> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public DisableLocalAlarmForScreenTime_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisableLocalAlarmForScreenTime get() {
    // Providers are resolved here rather than in the constructor, so building the factory never
    // resolves the dependencies; only get does.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static DisableLocalAlarmForScreenTime_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new DisableLocalAlarmForScreenTime_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Static, so it can be called with concrete values and no factory.
  public static DisableLocalAlarmForScreenTime newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new DisableLocalAlarmForScreenTime(errorHandler, repository);
  }
}
