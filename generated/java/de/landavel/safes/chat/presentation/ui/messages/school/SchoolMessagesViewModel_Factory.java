/*
 * Builds SchoolMessagesViewModel objects for Dagger from a single ChatInteractor dependency. On
 * each get call the factory fetches the ChatInteractor from its Provider and passes it to the
 * constructor. The static create and newInstance methods build the factory or the ViewModel
 * directly.
 */
package de.landavel.safes.chat.presentation.ui.messages.school;

import dagger.internal.Factory;

import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class SchoolMessagesViewModel_Factory implements Factory<SchoolMessagesViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  public SchoolMessagesViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public SchoolMessagesViewModel get() {
    // Nothing is cached, so every call constructs a new ViewModel around whatever the provider
    // yields at that moment.
    return newInstance(chatInteractorProvider.get());
  }

  public static SchoolMessagesViewModel_Factory create(
      Provider<ChatInteractor> chatInteractorProvider) {
    return new SchoolMessagesViewModel_Factory(chatInteractorProvider);
  }

  public static SchoolMessagesViewModel newInstance(ChatInteractor chatInteractor) {
    return new SchoolMessagesViewModel(chatInteractor);
  }
}
