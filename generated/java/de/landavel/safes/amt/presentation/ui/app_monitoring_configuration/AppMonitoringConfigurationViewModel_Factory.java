/*
 * Builds AppMonitoringConfigurationViewModel instances for dependency injection by keeping one
 * Provider per constructor dependency and resolving those providers only when a ViewModel is
 * requested. get() pulls the current value from each of the five providers and passes them to
 * newInstance, which calls the constructor directly. create() is the static entry point that wires
 * a set of providers into a new factory. Beyond the final provider references the factory holds no
 * state, so one factory can serve many requests.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.base.presentation.handler.UniversalEventHandler;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

public final class AppMonitoringConfigurationViewModel_Factory implements Factory<AppMonitoringConfigurationViewModel> {
  /**
   * Each provider is kept instead of its value so that resolution waits until get() runs. Whether
   * repeated get() calls receive the same dependency object depends on how that binding is scoped.
   */
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  private final Provider<AmtInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  private final Provider<UniversalEventHandler> universalEventHandlerProvider;

  public AppMonitoringConfigurationViewModel_Factory(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
    this.universalEventHandlerProvider = universalEventHandlerProvider;
  }

  @Override
  public AppMonitoringConfigurationViewModel get() {
    // The arguments must follow the constructor's parameter order: child interactor, access
    // interactor, AMT interactor, analytics, then event handler. If any provider throws, no
    // ViewModel is built.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), webEngageAnalyticsProvider.get(), universalEventHandlerProvider.get());
  }

  public static AppMonitoringConfigurationViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<UniversalEventHandler> universalEventHandlerProvider) {
    return new AppMonitoringConfigurationViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, webEngageAnalyticsProvider, universalEventHandlerProvider);
  }

  public static AppMonitoringConfigurationViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, AmtInteractor interactor,
      WebEngageAnalytics webEngageAnalytics, UniversalEventHandler universalEventHandler) {
    return new AppMonitoringConfigurationViewModel(childInteractor, accessInteractor, interactor, webEngageAnalytics, universalEventHandler);
  }
}
