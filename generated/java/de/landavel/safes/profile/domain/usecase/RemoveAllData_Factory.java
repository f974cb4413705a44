/*
 * Assembles RemoveAllData use cases from five providers: an ErrorHandler and the parent, profile,
 * credential and chat repositories. The constructor stores the providers without touching them,
 * and they are resolved only inside get(). get() passes the five results in that fixed order to
 * newInstance, where the RemoveAllData constructor is called, and create() is the static entry
 * that builds the factory from the same five providers.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.chat.domain.repository.ChatRepository;
import de.landavel.safes.credential.domain.repository.CredentialRepository;
import de.landavel.safes.parent.domain.repository.ParentRepository;
import de.landavel.safes.profile.domain.repository.ProfileRepository;

import javax.inject.Provider;

public final class RemoveAllData_Factory implements Factory<RemoveAllData> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * The parameter order is error handler, parent, profile, credential, chat, matching newInstance
   * and the RemoveAllData constructor. Because all five types differ, swapping two arguments fails
   * to compile rather than silently mixing up dependencies.
   */
  public RemoveAllData_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public RemoveAllData get() {
    // All five providers are resolved on every call and nothing is cached, so each call returns a
    // new RemoveAllData. A null provider field throws a NullPointerException here.
    return newInstance(errorHandlerProvider.get(), parentRepositoryProvider.get(), profileRepositoryProvider.get(), credentialRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static RemoveAllData_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new RemoveAllData_Factory(errorHandlerProvider, parentRepositoryProvider, profileRepositoryProvider, credentialRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Usable without Dagger when all five dependencies already exist.
   */
  public static RemoveAllData newInstance(ErrorHandler errorHandler,
      ParentRepository parentRepository, ProfileRepository profileRepository,
      CredentialRepository credentialRepository, ChatRepository chatRepository) {
    return new RemoveAllData(errorHandler, parentRepository, profileRepository, credentialRepository, chatRepository);
  }
}
