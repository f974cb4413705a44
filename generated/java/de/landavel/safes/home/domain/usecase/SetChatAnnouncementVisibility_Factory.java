/*
 * Supplies SetChatAnnouncementVisibility to Dagger from an ErrorHandler and a HomeRepository. get
 * resolves both providers on every call and passes the results through newInstance, so each call
 * yields a fresh use case, while whether its two inputs are shared depends on their own bindings.
 */
package de.landavel.safes.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class SetChatAnnouncementVisibility_Factory implements Factory<SetChatAnnouncementVisibility> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<HomeRepository> repositoryProvider;

  public SetChatAnnouncementVisibility_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<HomeRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetChatAnnouncementVisibility get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static SetChatAnnouncementVisibility_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<HomeRepository> repositoryProvider) {
    return new SetChatAnnouncementVisibility_Factory(errorHandlerProvider, repositoryProvider);
  }

  /**
   * The parameters run error handler then repository; because the two types differ, swapping them
   * fails to compile rather than passing the wrong object.
   */
  public static SetChatAnnouncementVisibility newInstance(ErrorHandler errorHandler,
      HomeRepository repository) {
    return new SetChatAnnouncementVisibility(errorHandler, repository);
  }
}
