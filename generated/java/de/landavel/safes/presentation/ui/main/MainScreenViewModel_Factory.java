/*
 * Creates MainScreenViewModel instances from five interactor dependencies. The constructor and
 * create only store one Provider per dependency. get resolves all five at call time and forwards
 * them to newInstance, which calls the view model constructor in the same argument order. Every
 * get therefore builds a new view model. Whether the interactors themselves are shared between
 * view models is decided by the providers passed in, not here.
 */
package de.landavel.safes.presentation.ui.main;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.domain.usecase.interactor.AppInteractor;
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor;

import javax.inject.Provider;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AppInteractor> appInteractorProvider;

  /**
   * Only stores the providers and resolves nothing yet, so no interactor is created until get
   * runs.
   */
  public MainScreenViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppInteractor> appInteractorProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.appInteractorProvider = appInteractorProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Providers are queried left to right in constructor-argument order. An exception from any of
    // them stops the call before a view model exists, and the interactors already resolved are
    // dropped.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), notificationInteractorProvider.get(), chatInteractorProvider.get(), appInteractorProvider.get());
  }

  public static MainScreenViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppInteractor> appInteractorProvider) {
    return new MainScreenViewModel_Factory(childInteractorProvider, accessInteractorProvider, notificationInteractorProvider, chatInteractorProvider, appInteractorProvider);
  }

  /**
   * Builds the view model from interactors that are already resolved, with no providers involved.
   */
  public static MainScreenViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, NotificationInteractor notificationInteractor,
      ChatInteractor chatInteractor, AppInteractor appInteractor) {
    return new MainScreenViewModel(childInteractor, accessInteractor, notificationInteractor, chatInteractor, appInteractor);
  }
}
