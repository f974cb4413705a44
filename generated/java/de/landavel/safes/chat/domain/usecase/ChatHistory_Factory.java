/*
 * Makes ChatHistory objects available to Dagger by holding providers for an ErrorHandler and a
 * ChatRepository, resolving them in get(), then passing both to newInstance, which calls the
 * constructor.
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
public final class ChatHistory_Factory implements Factory<ChatHistory> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Resolved only inside get(); constructing the factory leaves it untouched.
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatHistory_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatHistory get() {
    // Each call yields a distinct ChatHistory, because newInstance always uses new.
    return newInstance(errorHandlerProvider.get(), chatRepositoryProvider.get());
  }

  public static ChatHistory_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatHistory_Factory(errorHandlerProvider, chatRepositoryProvider);
  }

  public static ChatHistory newInstance(ErrorHandler errorHandler, ChatRepository chatRepository) {
    // Passes the error handler first and the chat repository second, matching the constructor.
    return new ChatHistory(errorHandler, chatRepository);
  }
}
