/*
 * Builds GetParentNameViewModel objects for Dagger. The factory keeps one Provider for each
 * constructor dependency. Each get call pulls a ChatInteractor and then a ParentInteractor and
 * passes them to the constructor in that order. The static create and newInstance methods build
 * the factory or the ViewModel directly, without going through an existing factory.
 */
package de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet;

import dagger.internal.Factory;

import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class GetParentNameViewModel_Factory implements Factory<GetParentNameViewModel> {
  /**
   * This provider is queried again on every get call, so whether the ViewModel receives a shared
   * or a fresh ChatInteractor depends on how that binding is scoped.
   */
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  public GetParentNameViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
  }

  @Override
  public GetParentNameViewModel get() {
    return newInstance(chatInteractorProvider.get(), parentInteractorProvider.get());
  }

  public static GetParentNameViewModel_Factory create(
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider) {
    return new GetParentNameViewModel_Factory(chatInteractorProvider, parentInteractorProvider);
  }

  public static GetParentNameViewModel newInstance(ChatInteractor chatInteractor,
      ParentInteractor parentInteractor) {
    return new GetParentNameViewModel(chatInteractor, parentInteractor);
  }
}
