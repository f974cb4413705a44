/*
 * Builds NotificationSettingViewModel objects from five providers: the child, access, notification
 * and parent interactors and the MixPanel analytics helper. create stores the providers in a new
 * factory, get draws one value from each and passes them to newInstance, and newInstance calls the
 * view model constructor. The factory holds no state beyond the five provider fields, which are
 * set once in the constructor and never changed.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;

import javax.inject.Provider;

public final class NotificationSettingViewModel_Factory implements Factory<NotificationSettingViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  public NotificationSettingViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
  }

  @Override
  public NotificationSettingViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order. If one of them throws, the providers after it are not called and no view model is
    // built.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), notificationInteractorProvider.get(), parentInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get());
  }

  /**
   * create does no checks and no caching. Each call returns a fresh factory around the given
   * providers.
   */
  public static NotificationSettingViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider) {
    return new NotificationSettingViewModel_Factory(childInteractorProvider, accessInteractorProvider, notificationInteractorProvider, parentInteractorProvider, mixPanelAnalyticsUtilProvider);
  }

  /**
   * Takes ready values rather than providers, so a caller that already holds the five dependencies
   * can build the view model without a factory. Arguments pass to the constructor unchanged, in
   * the same order.
   */
  public static NotificationSettingViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, NotificationInteractor notificationInteractor,
      ParentInteractor parentInteractor, MixPanelAnalyticsUtil mixPanelAnalyticsUtil) {
    return new NotificationSettingViewModel(childInteractor, accessInteractor, notificationInteractor, parentInteractor, mixPanelAnalyticsUtil);
  }
}
