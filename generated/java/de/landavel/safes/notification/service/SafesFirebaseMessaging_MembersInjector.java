/*
 * Fills the fcmInteractor and notificationInteractor fields of a SafesFirebaseMessaging object
 * that already exists, instead of passing them through a constructor. The injector keeps one
 * provider per field. injectMembers pulls a value from each provider and hands it to a static
 * setter, which assigns the field directly. Because of this, the fields must be reachable from
 * this package.
 */
package de.landavel.safes.notification.service;

import dagger.MembersInjector;

import de.landavel.safes.notification.domain.usecase.interactor.FCMInteractor;
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor;

import javax.inject.Provider;

public final class SafesFirebaseMessaging_MembersInjector implements MembersInjector<SafesFirebaseMessaging> {
  private final Provider<FCMInteractor> fcmInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public SafesFirebaseMessaging_MembersInjector(
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  public static MembersInjector<SafesFirebaseMessaging> create(
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new SafesFirebaseMessaging_MembersInjector(fcmInteractorProvider, notificationInteractorProvider);
  }

  /**
   * Sets the FCM interactor first, then the notification interactor. Both providers are asked
   * again on every call, so an unscoped binding gives each injected instance its own interactors.
   */
  @Override
  public void injectMembers(SafesFirebaseMessaging instance) {
    injectFcmInteractor(instance, fcmInteractorProvider.get());
    injectNotificationInteractor(instance, notificationInteractorProvider.get());
  }

  /**
   * Static so that a component already holding an interactor can assign it without going through a
   * provider.
   */
  public static void injectFcmInteractor(SafesFirebaseMessaging instance,
      FCMInteractor fcmInteractor) {
    instance.fcmInteractor = fcmInteractor;
  }

  public static void injectNotificationInteractor(SafesFirebaseMessaging instance,
      NotificationInteractor notificationInteractor) {
    instance.notificationInteractor = notificationInteractor;
  }
}
