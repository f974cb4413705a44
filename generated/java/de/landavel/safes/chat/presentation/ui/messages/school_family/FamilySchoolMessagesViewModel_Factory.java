/*
 * Builds FamilySchoolMessagesViewModel objects for Dagger. The factory holds a ChatInteractor
 * provider and an AccessInteractor provider. Each get call pulls one value from each provider and
 * hands them to the constructor. The static create method wraps a pair of providers in a new
 * factory, and newInstance builds the ViewModel from values already in hand.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class FamilySchoolMessagesViewModel_Factory implements Factory<FamilySchoolMessagesViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  public FamilySchoolMessagesViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
  }

  @Override
  public FamilySchoolMessagesViewModel get() {
    // The argument order follows the constructor, ChatInteractor first and then AccessInteractor.
    // Both providers are queried on every call, so if either one fails, the failure surfaces here
    // and no ViewModel is built.
    return newInstance(chatInteractorProvider.get(), accessInteractorProvider.get());
  }

  public static FamilySchoolMessagesViewModel_Factory create(
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    return new FamilySchoolMessagesViewModel_Factory(chatInteractorProvider, accessInteractorProvider);
  }

  public static FamilySchoolMessagesViewModel newInstance(ChatInteractor chatInteractor,
      AccessInteractor accessInteractor) {
    return new FamilySchoolMessagesViewModel(chatInteractor, accessInteractor);
  }
}
