/*
 * Produces ChannelInfoById objects for Dagger. The constructor and create() only keep an
 * ErrorHandler provider and a ChatRepository provider; get() resolves them and passes the results
 * to newInstance, which builds the object.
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
public final class ChannelInfoById_Factory implements Factory<ChannelInfoById> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public ChannelInfoById_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelInfoById get() {
    // Returns a fresh instance each time, since newInstance always calls the constructor.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static ChannelInfoById_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new ChannelInfoById_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Argument order, error handler then repository, must stay aligned with the ChannelInfoById
  // constructor.
  public static ChannelInfoById newInstance(ErrorHandler errorHandler, ChatRepository repository) {
    return new ChannelInfoById(errorHandler, repository);
  }
}
