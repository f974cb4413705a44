/*
 * Builds DeleteChatGroup objects for Dagger: the factory holds providers for an ErrorHandler and a
 * ChatRepository, resolves them in get() and passes them to newInstance, which invokes the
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
public final class DeleteChatGroup_Factory implements Factory<DeleteChatGroup> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public DeleteChatGroup_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteChatGroup get() {
    // Fresh dependencies are fetched from the providers on each call and a new DeleteChatGroup is
    // made every time.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  // Stores the two providers without calling either.
  public static DeleteChatGroup_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new DeleteChatGroup_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static DeleteChatGroup newInstance(ErrorHandler errorHandler, ChatRepository repository) {
    // Error handler first, repository second, as the constructor expects.
    return new DeleteChatGroup(errorHandler, repository);
  }
}
