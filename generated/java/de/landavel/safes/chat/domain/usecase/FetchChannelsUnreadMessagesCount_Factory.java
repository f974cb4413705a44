/*
 * Produces FetchChannelsUnreadMessagesCount objects for Dagger: the error handler and chat
 * repository providers passed to create() or the constructor are stored unresolved, then resolved
 * in get() and passed to newInstance, which calls the constructor.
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
public final class FetchChannelsUnreadMessagesCount_Factory implements Factory<FetchChannelsUnreadMessagesCount> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // The repository source, resolved second in get() after the error handler.
  private final Provider<ChatRepository> repositoryProvider;

  public FetchChannelsUnreadMessagesCount_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchChannelsUnreadMessagesCount get() {
    // Resolves both providers anew and builds a new object on each call.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static FetchChannelsUnreadMessagesCount_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChatRepository> repositoryProvider) {
    return new FetchChannelsUnreadMessagesCount_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Creates the use case directly from already resolved dependencies.
  public static FetchChannelsUnreadMessagesCount newInstance(ErrorHandler errorHandler,
      ChatRepository repository) {
    return new FetchChannelsUnreadMessagesCount(errorHandler, repository);
  }
}
