/*
 * Creates CanSendMessage instances for Dagger: the stored ErrorHandler and ChatRepository
 * providers are resolved in get() and handed to newInstance, which invokes the constructor with
 * the same argument order.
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
public final class CanSendMessage_Factory implements Factory<CanSendMessage> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public CanSendMessage_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CanSendMessage get() {
    // Both providers are queried on every call, and newInstance uses new, so repeated calls never
    // share a CanSendMessage.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static CanSendMessage_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new CanSendMessage_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Usable without a provider when the two dependencies are already at hand.
  public static CanSendMessage newInstance(ErrorHandler errorHandler, ChatRepository repository) {
    return new CanSendMessage(errorHandler, repository);
  }
}
