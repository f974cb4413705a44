/*
 * Builds ChildManagementViewModel instances from three providers: the child interactor, the
 * universal event handler and WebEngage analytics. create wraps the providers in a new factory.
 * get resolves each provider at call time and passes the results to newInstance, which calls the
 * ViewModel constructor directly.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

public final class ChildManagementViewModel_Factory implements Factory<ChildManagementViewModel> {
  /**
   * Providers are held instead of resolved values, so each get() asks them afresh. Whether the
   * same object comes back depends on how each provider was bound.
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public ChildManagementViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public ChildManagementViewModel get() {
    // Resolves the three providers in constructor parameter order on every call, so each call
    // yields a new ViewModel.
    return newInstance(childInteractorProvider.get(), universalEventHandlerProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static ChildManagementViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new ChildManagementViewModel_Factory(childInteractorProvider, universalEventHandlerProvider, webEngageAnalyticsProvider);
  }

  public static ChildManagementViewModel newInstance(ChildInteractor childInteractor,
      UniversalEventHandler universalEventHandler, WebEngageAnalytics webEngageAnalytics) {
    return new ChildManagementViewModel(childInteractor, universalEventHandler, webEngageAnalytics);
  }
}
