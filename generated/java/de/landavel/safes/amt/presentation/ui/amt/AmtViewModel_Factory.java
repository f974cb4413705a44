/*
 * Builds AmtViewModel instances for Dagger from four providers: a child interactor, an access
 * interactor, the AMT interactor and a WebEngage analytics object. get() resolves each provider
 * and passes the values to newInstance, which calls the constructor. The Hilt modules in this
 * package register the view model under its class-name key so that it can be looked up.
 */
package de.landavel.safes.amt.presentation.ui.amt;

import dagger.internal.Factory;

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

public final class AmtViewModel_Factory implements Factory<AmtViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  /**
   * This provider yields the AmtInteractor, whose own factory resolves seventeen use cases, so
   * each get() here can trigger that whole chain.
   */
  private final Provider<AmtInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public AmtViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  /**
   * Providers resolve left to right, child interactor first and analytics last, and every call
   * returns a new view model.
   */
  @Override
  public AmtViewModel get() {
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static AmtViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider,
      Provider<AmtInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new AmtViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, webEngageAnalyticsProvider);
  }

  public static AmtViewModel newInstance(ChildInteractor childInteractor,
      AccessInteractor accessInteractor, AmtInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    return new AmtViewModel(childInteractor, accessInteractor, interactor, webEngageAnalytics);
  }
}
