/*
 * Produces UpdateFilterTypeStatus objects wired to an ErrorHandler and a NotificationRepository.
 * The factory keeps both providers, and each get reads them in constructor order, error handler
 * then repository. It then delegates to newInstance for the actual construction, and nothing is
 * cached between calls.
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
public final class UpdateFilterTypeStatus_Factory implements Factory<UpdateFilterTypeStatus> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public UpdateFilterTypeStatus_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateFilterTypeStatus get() {
    // Each call returns a distinct use case. Whether the repository behind it is shared depends on
    // the provider.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static UpdateFilterTypeStatus_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new UpdateFilterTypeStatus_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Static entry point for use without providers when both dependencies are at hand.
  public static UpdateFilterTypeStatus newInstance(ErrorHandler errorHandler,
      NotificationRepository repository) {
    return new UpdateFilterTypeStatus(errorHandler, repository);
  }
}
