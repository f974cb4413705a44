/*
 * Supplies ClearUnreadMessageCount to Dagger. create() or the constructor stores providers for an
 * ErrorHandler and a ChatRepository; get() resolves them at call time and hands the values to
 * newInstance, which constructs the object.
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
public final class ClearUnreadMessageCount_Factory implements Factory<ClearUnreadMessageCount> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // The repository provider, queried afresh on every get().
  private final Provider<ChatRepository> repositoryProvider;

  public ClearUnreadMessageCount_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearUnreadMessageCount get() {
    // No instance is kept: a second call builds a second ClearUnreadMessageCount.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ClearUnreadMessageCount_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new ClearUnreadMessageCount_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Builds directly from resolved dependencies, bypassing the providers.
  public static ClearUnreadMessageCount newInstance(ErrorHandler errorHandler,
      ChatRepository repository) {
    return new ClearUnreadMessageCount(errorHandler, repository);
  }
}
