/*
 * Builds SmartAppViewModel instances for the Dagger graph from five injected dependencies.
 * Construction stores one Provider per dependency. Each get call pulls a value from every provider
 * and hands the five values to newInstance, which calls the view model constructor. The static
 * create and newInstance methods let other generated code or tests build either the factory or the
 * view model directly, without going through get.
 */
package de.landavel.safes.smart_app.presentation.smart_app;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.smart_app.domain.usecase.interactor.SmartAppInteractor;

import javax.inject.Provider;

public final class SmartAppViewModel_Factory implements Factory<SmartAppViewModel> {
  /**
   * The five providers are kept unchanged for the factory's lifetime and read again on every get
   * call. Whatever lifetime each provider gives its value decides whether two view models share
   * that dependency.
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<SmartAppInteractor> smartAppInteractorProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public SmartAppViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartAppInteractor> smartAppInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.smartAppInteractorProvider = smartAppInteractorProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SmartAppViewModel get() {
    // Providers are asked in constructor parameter order: child, access, smart app, event handler,
    // then analytics. A provider that throws stops construction before any view model exists.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), smartAppInteractorProvider.get(), universalEventHandlerProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SmartAppViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<SmartAppInteractor> smartAppInteractorProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new SmartAppViewModel_Factory(childInteractorProvider, accessInteractorProvider, smartAppInteractorProvider, universalEventHandlerProvider, webEngageAnalyticsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the view model without any
   * Provider.
   */
  public static SmartAppViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, SmartAppInteractor smartAppInteractor,
      UniversalEventHandler universalEventHandler, WebEngageAnalytics webEngageAnalytics) {
    return new SmartAppViewModel(childInteractor, accessInteractor, smartAppInteractor, universalEventHandler, webEngageAnalytics);
  }
}
