/*
 * Fills the seven dependency fields of an App instance by asking a Provider for each value and
 * assigning it straight to the matching field. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. injectMembers calls get on each
 * provider once per call and hands the result to a static setter. The static setters can also be
 * called one at a time, so a caller that already holds a value can assign it without a provider.
 * Because the setters assign fields of App directly, those fields cannot be private.
 */
package de.landavel.safes;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.notification.domain.usecase.interactor.FCMInteractor;
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Holds the source of the worker factory but does not query it until injectMembers, so building
   * the injector does not build its dependencies.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<FCMInteractor> fcmInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.childInteractorProvider = childInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as MembersInjector<App>, so
   * callers depend only on that interface.
   */
  public static MembersInjector<App> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new App_MembersInjector(workerFactoryProvider, webEngageAnalyticsProvider, notificationInteractorProvider, fcmInteractorProvider, parentInteractorProvider, childInteractorProvider, chatInteractorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get happens at injection time, so a provider that builds a new object per call gives
    // each injected App its own instance. No assignment reads another field, so the seven steps do
    // not depend on their order.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectWebEngageAnalytics(instance, webEngageAnalyticsProvider.get());
    injectNotificationInteractor(instance, notificationInteractorProvider.get());
    injectFcmInteractor(instance, fcmInteractorProvider.get());
    injectParentInteractor(instance, parentInteractorProvider.get());
    injectChildInteractor(instance, childInteractorProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the field null; the same holds
   * for every setter below.
   */
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectWebEngageAnalytics(App instance,
      WebEngageAnalytics webEngageAnalytics) {
    instance.webEngageAnalytics = webEngageAnalytics;
  }

  public static void injectNotificationInteractor(App instance,
      NotificationInteractor notificationInteractor) {
    instance.notificationInteractor = notificationInteractor;
  }

  public static void injectFcmInteractor(App instance, FCMInteractor fcmInteractor) {
    instance.fcmInteractor = fcmInteractor;
  }

  public static void injectParentInteractor(App instance, ParentInteractor parentInteractor) {
    instance.parentInteractor = parentInteractor;
  }

  public static void injectChildInteractor(App instance, ChildInteractor childInteractor) {
    instance.childInteractor = childInteractor;
  }

  public static void injectChatInteractor(App instance, ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }
}
