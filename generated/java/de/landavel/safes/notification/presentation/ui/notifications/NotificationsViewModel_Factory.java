/*
 * Builds NotificationsViewModel objects from five providers: the notification interactor, the
 * universal event handler, the child and access interactors, and the WebEngage analytics helper.
 * create wraps the providers in a factory, get takes one value from each and passes them to
 * newInstance, and newInstance calls the view model constructor. Unlike the other view model
 * factories here, the notification interactor comes first.
 */
package de.landavel.safes.notification.presentation.ui.notifications;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationInteractor> interactorProvider;

  private final Provider<UniversalEventHandler> eventHandlerProvider;

  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public NotificationsViewModel_Factory(Provider<NotificationInteractor> interactorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Providers are queried left to right in this order. Each call builds a new view model, and
    // whether the dependencies inside it are shared depends on how each provider is scoped.
    return newInstance(interactorProvider.get(), eventHandlerProvider.get(), childInteractorProvider.get(), accessInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  /**
   * create neither validates nor caches. Each call returns a new factory around the given
   * providers.
   */
  public static NotificationsViewModel_Factory create(
      Provider<NotificationInteractor> interactorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new NotificationsViewModel_Factory(interactorProvider, eventHandlerProvider, childInteractorProvider, accessInteractorProvider, webEngageAnalyticsProvider);
  }

  /**
   * The argument order here must match the NotificationsViewModel constructor, because the values
   * are forwarded positionally without any conversion.
   */
  public static NotificationsViewModel newInstance(NotificationInteractor interactor,
      UniversalEventHandler eventHandler, ChildInteractor childInteractor,
      AccessInteractor accessInteractor, WebEngageAnalytics webEngageAnalytics) {
    return new NotificationsViewModel(interactor, eventHandler, childInteractor, accessInteractor, webEngageAnalytics);
  }
}
