/*
 * Supplies ChatAnnouncementVisibility to Dagger by pairing a HomeRepository with an ErrorHandler.
 * Both providers stay unresolved until get, which pulls one value from each and hands them to
 * newInstance, the only caller of the constructor.
 */
package de.landavel.safes.home.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class ChatAnnouncementVisibility_Factory implements Factory<ChatAnnouncementVisibility> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChatAnnouncementVisibility_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChatAnnouncementVisibility get() {
    // The repository comes before the error handler here, the reverse of
    // SetChatAnnouncementVisibility, so each argument list must follow its own constructor rather
    // than the other.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ChatAnnouncementVisibility_Factory create(
      Provider<HomeRepository> repositoryProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ChatAnnouncementVisibility_Factory(repositoryProvider, errorHandlerProvider);
  }

  public static ChatAnnouncementVisibility newInstance(HomeRepository repository,
      ErrorHandler errorHandler) {
    return new ChatAnnouncementVisibility(repository, errorHandler);
  }
}
