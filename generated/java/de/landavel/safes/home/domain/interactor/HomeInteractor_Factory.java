/*
 * Builds HomeInteractor instances for Dagger from two use cases, one that sets chat-announcement
 * visibility and one that reads it. create only stores the providers, get resolves both on each
 * call, and newInstance is the single place the constructor runs, so callers holding ready objects
 * can skip the providers.
 */
package de.landavel.safes.home.domain.interactor;

import dagger.internal.Factory;

import de.landavel.safes.home.domain.usecase.ChatAnnouncementVisibility;
import de.landavel.safes.home.domain.usecase.SetChatAnnouncementVisibility;

import javax.inject.Provider;

public final class HomeInteractor_Factory implements Factory<HomeInteractor> {
  /**
   * Kept unresolved; whether get returns a shared or a fresh use case depends on that use case's
   * own binding.
   */
  private final Provider<SetChatAnnouncementVisibility> setChatAnnouncementVisibilityProvider;

  private final Provider<ChatAnnouncementVisibility> chatAnnouncementVisibilityProvider;

  public HomeInteractor_Factory(
      Provider<SetChatAnnouncementVisibility> setChatAnnouncementVisibilityProvider,
      Provider<ChatAnnouncementVisibility> chatAnnouncementVisibilityProvider) {
    this.setChatAnnouncementVisibilityProvider = setChatAnnouncementVisibilityProvider;
    this.chatAnnouncementVisibilityProvider = chatAnnouncementVisibilityProvider;
  }

  @Override
  public HomeInteractor get() {
    // Resolves the setter first and the reader second, matching the constructor's parameter order;
    // each call yields a new HomeInteractor.
    return newInstance(setChatAnnouncementVisibilityProvider.get(), chatAnnouncementVisibilityProvider.get());
  }

  public static HomeInteractor_Factory create(
      Provider<SetChatAnnouncementVisibility> setChatAnnouncementVisibilityProvider,
      Provider<ChatAnnouncementVisibility> chatAnnouncementVisibilityProvider) {
    return new HomeInteractor_Factory(setChatAnnouncementVisibilityProvider, chatAnnouncementVisibilityProvider);
  }

  public static HomeInteractor newInstance(SetChatAnnouncementVisibility setChatAnnouncementVisibility, ChatAnnouncementVisibility chatAnnouncementVisibility) {
    return new HomeInteractor(setChatAnnouncementVisibility, chatAnnouncementVisibility);
  }
}
