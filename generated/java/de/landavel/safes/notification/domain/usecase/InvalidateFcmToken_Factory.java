/*
 * Builds InvalidateFcmToken use cases, which combine an ErrorHandler, an FCMRepository and a
 * ChatRepository. create stores three providers, and get resolves them in that order and passes
 * the values to newInstance, which calls the constructor. Every get therefore returns a new use
 * case with freshly requested dependencies.
 */
package de.landavel.safes.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.chat.domain.repository.ChatRepository;
import de.landavel.safes.notification.domain.repository.FCMRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InvalidateFcmToken_Factory implements Factory<InvalidateFcmToken> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Holds the FCMRepository provider despite its generic name; the chat repository has its own
  // field.
  private final Provider<FCMRepository> repositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public InvalidateFcmToken_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> repositoryProvider, Provider<ChatRepository> chatRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public InvalidateFcmToken get() {
    // Order must stay error handler, FCM repository, then chat repository to match the
    // constructor.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static InvalidateFcmToken_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<FCMRepository> repositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new InvalidateFcmToken_Factory(errorHandlerProvider, repositoryProvider, chatRepositoryProvider);
  }

  // Static, so a use case can be built from three concrete values without any provider.
  public static InvalidateFcmToken newInstance(ErrorHandler errorHandler, FCMRepository repository,
      ChatRepository chatRepository) {
    return new InvalidateFcmToken(errorHandler, repository, chatRepository);
  }
}
