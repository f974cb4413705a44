/*
 * Builds ChannelMemberViewModel for Dagger from one ChatInteractor provider. get() reads the
 * provider on every call and passes the result through newInstance, and create wraps a given
 * provider in a new factory.
 */
package de.landavel.safes.chat.presentation.ui.chat.channel_members;

import dagger.internal.Factory;

import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class ChannelMemberViewModel_Factory implements Factory<ChannelMemberViewModel> {
  private final Provider<ChatInteractor> interactorProvider;

  public ChannelMemberViewModel_Factory(Provider<ChatInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChannelMemberViewModel get() {
    // Returns a new view model on each call, never a cached one.
    return newInstance(interactorProvider.get());
  }

  public static ChannelMemberViewModel_Factory create(Provider<ChatInteractor> interactorProvider) {
    return new ChannelMemberViewModel_Factory(interactorProvider);
  }

  public static ChannelMemberViewModel newInstance(ChatInteractor interactor) {
    return new ChannelMemberViewModel(interactor);
  }
}
