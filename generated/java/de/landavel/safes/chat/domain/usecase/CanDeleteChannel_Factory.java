/*
 * Builds CanDeleteChannel objects for Dagger from an ErrorHandler and a ChatRepository. get()
 * resolves both providers and passes them to newInstance, which calls the constructor directly, so
 * each get() returns a new object.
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
public final class CanDeleteChannel_Factory implements Factory<CanDeleteChannel> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public CanDeleteChannel_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CanDeleteChannel get() {
    // The error handler is resolved before the repository, as Java evaluates arguments left to
    // right; the order matches the constructor's parameters.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  // Stores the providers only; neither is called here.
  public static CanDeleteChannel_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new CanDeleteChannel_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static CanDeleteChannel newInstance(ErrorHandler errorHandler, ChatRepository repository) {
    return new CanDeleteChannel(errorHandler, repository);
  }
}
