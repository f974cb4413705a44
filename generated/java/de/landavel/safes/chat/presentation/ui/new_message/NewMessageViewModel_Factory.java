/*
 * Builds NewMessageViewModel objects for Dagger from a ChatInteractor and an AccessInteractor.
 * Each get call asks both providers for a value and passes the results to the constructor in that
 * order. The static create method builds a factory from two providers, and newInstance constructs
 * the ViewModel from ready values.
 */
package de.landavel.safes.chat.presentation.ui.new_message;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class NewMessageViewModel_Factory implements Factory<NewMessageViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  public NewMessageViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
  }

  @Override
  public NewMessageViewModel get() {
    // Each call yields a new ViewModel, and the dependencies come from the providers at that
    // moment.
    return newInstance(chatInteractorProvider.get(), accessInteractorProvider.get());
  }

  public static NewMessageViewModel_Factory create(
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    return new NewMessageViewModel_Factory(chatInteractorProvider, accessInteractorProvider);
  }

  public static NewMessageViewModel newInstance(ChatInteractor chatInteractor,
      AccessInteractor accessInteractor) {
    return new NewMessageViewModel(chatInteractor, accessInteractor);
  }
}
