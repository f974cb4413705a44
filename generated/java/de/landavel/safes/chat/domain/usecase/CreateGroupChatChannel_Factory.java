/*
 * Creates CreateGroupChatChannel instances for Dagger: get() pulls an ErrorHandler and a
 * ChatRepository from the stored providers and forwards them to newInstance, the single place here
 * where the constructor is called.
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
public final class CreateGroupChatChannel_Factory implements Factory<CreateGroupChatChannel> {
  // Queried first in get(), before the repository provider.
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public CreateGroupChatChannel_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateGroupChatChannel get() {
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  // Mirrors the constructor; the providers are kept but not called until get().
  public static CreateGroupChatChannel_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new CreateGroupChatChannel_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static CreateGroupChatChannel newInstance(ErrorHandler errorHandler,
      ChatRepository repository) {
    // A new object per call; nothing is reused between calls.
    return new CreateGroupChatChannel(errorHandler, repository);
  }
}
