/*
 * Makes FamilyLastMessages available to Dagger: get() resolves the ErrorHandler and ChatRepository
 * providers held in fields and hands both to newInstance, which constructs the object with the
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
public final class FamilyLastMessages_Factory implements Factory<FamilyLastMessages> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Kept unresolved until get(); building the factory does not touch the repository.
  private final Provider<ChatRepository> chatRepositoryProvider;

  public FamilyLastMessages_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public FamilyLastMessages get() {
    // Each call yields a separate FamilyLastMessages, since newInstance always calls new.
    return newInstance(errorHandlerProvider.get(), chatRepositoryProvider.get());
  }

  // Only stores the providers, like the constructor.
  public static FamilyLastMessages_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new FamilyLastMessages_Factory(errorHandlerProvider, chatRepositoryProvider);
  }

  public static FamilyLastMessages newInstance(ErrorHandler errorHandler,
      ChatRepository chatRepository) {
    return new FamilyLastMessages(errorHandler, chatRepository);
  }
}
