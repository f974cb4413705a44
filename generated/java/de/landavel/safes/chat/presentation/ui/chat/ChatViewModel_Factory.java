/*
 * Supplies ChatViewModel instances to Dagger. The three providers held since construction are read
 * on each get() call, and their results are passed in order to the ChatViewModel constructor
 * through newInstance. create is the factory method the injection graph calls with its providers.
 * newInstance lets a caller that already holds the dependencies build the view model directly.
 */
package de.landavel.safes.chat.presentation.ui.chat;

import dagger.internal.Factory;

import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<UniversalEventHandler> eventHandlerProvider;

  public ChatViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call asks every provider again and returns a fresh ChatViewModel. Whether the
    // interactors and the handler are shared depends on how their providers are bound.
    return newInstance(chatInteractorProvider.get(), parentInteractorProvider.get(), eventHandlerProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider) {
    return new ChatViewModel_Factory(chatInteractorProvider, parentInteractorProvider, eventHandlerProvider);
  }

  public static ChatViewModel newInstance(ChatInteractor chatInteractor,
      ParentInteractor parentInteractor, UniversalEventHandler eventHandler) {
    return new ChatViewModel(chatInteractor, parentInteractor, eventHandler);
  }
}
