/*
 * Supplies FetchChannelMembersInfo to Dagger. The factory keeps an ErrorHandler provider and a
 * ChatRepository provider; get() resolves both, error handler first, and newInstance passes them
 * to the FetchChannelMembersInfo constructor.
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
public final class FetchChannelMembersInfo_Factory implements Factory<FetchChannelMembersInfo> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  // Asked for a ChatRepository on every get() call, never during construction.
  private final Provider<ChatRepository> repositoryProvider;

  public FetchChannelMembersInfo_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchChannelMembersInfo get() {
    // No result is cached, so repeated calls return distinct FetchChannelMembersInfo objects.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get());
  }

  public static FetchChannelMembersInfo_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChatRepository> repositoryProvider) {
    return new FetchChannelMembersInfo_Factory(errorHandlerProvider, repositoryProvider);
  }

  // Allows construction from resolved dependencies without going through providers.
  public static FetchChannelMembersInfo newInstance(ErrorHandler errorHandler,
      ChatRepository repository) {
    return new FetchChannelMembersInfo(errorHandler, repository);
  }
}
