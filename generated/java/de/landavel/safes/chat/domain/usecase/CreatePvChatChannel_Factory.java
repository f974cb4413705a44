/*
 * Provides CreatePvChatChannel to Dagger by resolving the stored ErrorHandler and ChatRepository
 * providers in get() and passing the results to newInstance, which calls the constructor in the
 * same argument order.
 */
package de.landavel.safes.chat.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.chat.domain.repository.ChatRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreatePvChatChannel_Factory implements Factory<CreatePvChatChannel> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Holds the repository source without resolving it; resolution happens in get().
  private final Provider<ChatRepository> repositoryProvider;

  public CreatePvChatChannel_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePvChatChannel get() {
    // Both providers are resolved on every call, so each call returns its own CreatePvChatChannel.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static CreatePvChatChannel_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new CreatePvChatChannel_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Usable directly when both dependencies are already resolved.
  public static CreatePvChatChannel newInstance(ErrorHandler errorHandler,
      ChatRepository repository) {
    return new CreatePvChatChannel(errorHandler, repository);
  }
}
