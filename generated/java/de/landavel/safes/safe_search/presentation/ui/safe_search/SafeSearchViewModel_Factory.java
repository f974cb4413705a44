/*
 * Builds SafeSearchViewModel instances for Dagger. The constructor stores one Provider for each of
 * the five dependencies. Each get() call pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor. create wraps a set of providers in a new
 * factory. newInstance can also be called directly with dependencies that are already built. The
 * factory keeps no other state, so whether a view model gets shared or fresh dependencies depends
 * only on how each provider behaves.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor;

import javax.inject.Provider;

public final class SafeSearchViewModel_Factory implements Factory<SafeSearchViewModel> {
  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<de.landavel.safes.access.domain.usecase.interactor.AccessInteractor> accessInteractorProvider;

  private final Provider<SafeSearchInteractor> interactorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider;

  public SafeSearchViewModel_Factory(Provider<ChildInteractor> childInteractorProvider,
      Provider<de.landavel.safes.access.domain.usecase.interactor.AccessInteractor> accessInteractorProvider,
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.childInteractorProvider = childInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SafeSearchViewModel get() {
    // Each call makes a new view model. Java evaluates the arguments left to right, so the
    // providers are asked in parameter order. If one of them throws, the later providers are never
    // asked and no view model is created.
    return newInstance(childInteractorProvider.get(), accessInteractorProvider.get(), interactorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SafeSearchViewModel_Factory create(
      Provider<ChildInteractor> childInteractorProvider,
      Provider<de.landavel.safes.access.domain.usecase.interactor.AccessInteractor> accessInteractorProvider,
      Provider<SafeSearchInteractor> interactorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<de.landavel.safes.analytics.webengage.WebEngageAnalytics> webEngageAnalyticsProvider) {
    // Does the same as the public constructor. Nothing is cached, so every call returns a separate
    // factory.
    return new SafeSearchViewModel_Factory(childInteractorProvider, accessInteractorProvider, interactorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  public static SafeSearchViewModel newInstance(ChildInteractor childInteractor,
      de.landavel.safes.access.domain.usecase.interactor.AccessInteractor accessInteractor,
      SafeSearchInteractor interactor, MixPanelAnalyticsUtil mixPanelAnalyticsUtil,
      de.landavel.safes.analytics.webengage.WebEngageAnalytics webEngageAnalytics) {
    // The argument order must match the SafeSearchViewModel constructor. get() routes through this
    // method, so if that constructor's parameters change, this signature and the call in get()
    // must change with it.
    return new SafeSearchViewModel(childInteractor, accessInteractor, interactor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
