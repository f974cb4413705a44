/*
 * Wires ChannelMembers into Dagger: the two providers kept in fields are resolved lazily in get(),
 * and their values go to newInstance, which runs the ChannelMembers constructor.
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
public final class ChannelMembers_Factory implements Factory<ChannelMembers> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Supplies the ChatRepository; it is queried only inside get(), never at construction.
  private final Provider<ChatRepository> repositoryProvider;

  public ChannelMembers_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelMembers get() {
    // No caching here: each call resolves both providers again and yields a new ChannelMembers.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  // Equivalent to the constructor; it keeps the providers without calling them.
  public static ChannelMembers_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new ChannelMembers_Factory(errorHandlerProvider, repositoryProvider);
  }

  public static ChannelMembers newInstance(ErrorHandler errorHandler, ChatRepository repository) {
    return new ChannelMembers(errorHandler, repository);
  }
}
