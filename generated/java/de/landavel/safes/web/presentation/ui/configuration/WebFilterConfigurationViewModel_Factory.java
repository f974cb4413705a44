/*
 * Supplies WebFilterConfigurationViewModel instances for Dagger from five providers: a child
 * interactor, an access interactor, the web interactor, a universal event handler and WebEngage
 * analytics. The constructor and create only store the providers. get resolves each one in field
 * order and hands the results to newInstance, which runs the view model constructor, so each get
 * call yields a new view model.
 */
package de.landavel.safes.web.presentation.ui.configuration;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor;

import javax.inject.Provider;

public final class WebFilterConfigurationViewModel_Factory implements Factory<WebFilterConfigurationViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<WebInteractor> interactorProvider;

  private final Provider<UniversalEventHandler> eventHandlerProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  /**
   * Providers are stored as given, without null checks or early resolution.
   */
  public WebFilterConfigurationViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebInteractor> interactorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public WebFilterConfigurationViewModel get() {
    // If any provider throws, the providers after it are not called and no view model is created.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), eventHandlerProvider.get(), webEngageAnalyticsProvider.get());
  }

  /**
   * Gives the same result as the public constructor, with a new factory on each call.
   */
  public static WebFilterConfigurationViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<WebInteractor> interactorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new WebFilterConfigurationViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, eventHandlerProvider, webEngageAnalyticsProvider);
  }

  /**
   * Builds the view model directly from ready objects, skipping provider lookup.
   */
  public static WebFilterConfigurationViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, WebInteractor interactor,
      UniversalEventHandler eventHandler, WebEngageAnalytics webEngageAnalytics) {
    return new WebFilterConfigurationViewModel(childInteractor, accessInteractor, interactor, eventHandler, webEngageAnalytics);
  }
}
