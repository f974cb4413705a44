/*
 * Supplies FamilyChannels to Dagger. Providers for an ErrorHandler and a ChatRepository are stored
 * at construction and resolved only in get(), whose results go to newInstance and from there to
 * the FamilyChannels constructor.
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
public final class FamilyChannels_Factory implements Factory<FamilyChannels> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Resolved once per get() call, after the error handler provider.
  private final Provider<ChatRepository> chatRepositoryProvider;

  public FamilyChannels_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public FamilyChannels get() {
    // Returns a new FamilyChannels on every call; nothing is cached.
    return newInstance(errorHandlerProvider.get(), chatRepositoryProvider.get());
  }

  public static FamilyChannels_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new FamilyChannels_Factory(errorHandlerProvider, chatRepositoryProvider);
  }

  // Builds from already resolved values, with no provider involved.
  public static FamilyChannels newInstance(ErrorHandler errorHandler,
      ChatRepository chatRepository) {
    return new FamilyChannels(errorHandler, chatRepository);
  }
}
