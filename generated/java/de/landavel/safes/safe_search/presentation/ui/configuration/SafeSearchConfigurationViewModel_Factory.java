/*
 * Supplies SafeSearchConfigurationViewModel instances by resolving five dependencies on demand:
 * the child, access and safe-search interactors, an event handler and the WebEngage analytics
 * client. The constructor stores the providers. get() then pulls one value from each provider and
 * hands them to newInstance, which calls the view model's constructor.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor;

import javax.inject.Provider;

public final class SafeSearchConfigurationViewModel_Factory implements Factory<SafeSearchConfigurationViewModel> {
  /**
   * Each of the five provider fields is set once in the constructor and read only in get().
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<SafeSearchInteractor> interactorProvider;

  private final Provider<UniversalEventHandler> eventHandlerProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public SafeSearchConfigurationViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SafeSearchConfigurationViewModel get() {
    // Every call builds a new view model. The providers are queried left to right, so if an
    // earlier provider throws, the later ones are never called.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), eventHandlerProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SafeSearchConfigurationViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<UniversalEventHandler> eventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    // Returns a new factory on each call; this method does no caching of its own.
    return new SafeSearchConfigurationViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, eventHandlerProvider, webEngageAnalyticsProvider);
  }

  public static SafeSearchConfigurationViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, SafeSearchInteractor interactor,
      UniversalEventHandler eventHandler, WebEngageAnalytics webEngageAnalytics) {
    // Builds the view model from plain, already-resolved instances, without any Provider.
    return new SafeSearchConfigurationViewModel(childInteractor, accessInteractor, interactor, eventHandler, webEngageAnalytics);
  }
}
