/*
 * Builds NotificationFilterViewModel instances for Dagger from a single NotificationInteractor
 * provider. Each get() asks that provider for an interactor and passes it to newInstance, which
 * runs the view model's constructor. create wraps a given provider in a new factory.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet;

import dagger.internal.Factory;

import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor;

import javax.inject.Provider;

public final class NotificationFilterViewModel_Factory implements Factory<NotificationFilterViewModel> {
  private final Provider<NotificationInteractor> interactorProvider;

  public NotificationFilterViewModel_Factory(
      Provider<NotificationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationFilterViewModel get() {
    // A new view model is built on every call. Whether the interactor is new or shared is decided
    // by the provider's binding scope.
    return newInstance(interactorProvider.get());
  }

  public static NotificationFilterViewModel_Factory create(
      Provider<NotificationInteractor> interactorProvider) {
    return new NotificationFilterViewModel_Factory(interactorProvider);
  }

  public static NotificationFilterViewModel newInstance(NotificationInteractor interactor) {
    return new NotificationFilterViewModel(interactor);
  }
}
