/*
 * Supplies FamilyMessagesViewModel instances to Dagger from a ChatInteractor provider and an
 * AccessInteractor provider. get() reads both providers each time and passes the results, chat
 * interactor first, to newInstance, which calls the constructor. create is the entry the injection
 * graph uses to build the factory.
 */
package de.landavel.safes.chat.presentation.ui.messages.family;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class FamilyMessagesViewModel_Factory implements Factory<FamilyMessagesViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  public FamilyMessagesViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
  }

  @Override
  public FamilyMessagesViewModel get() {
    // Produces a fresh view model per call. Whether the two interactors are shared depends on how
    // their providers are bound.
    return newInstance(chatInteractorProvider.get(), accessInteractorProvider.get());
  }

  public static FamilyMessagesViewModel_Factory create(
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    return new FamilyMessagesViewModel_Factory(chatInteractorProvider, accessInteractorProvider);
  }

  public static FamilyMessagesViewModel newInstance(ChatInteractor chatInteractor,
      AccessInteractor accessInteractor) {
    return new FamilyMessagesViewModel(chatInteractor, accessInteractor);
  }
}
