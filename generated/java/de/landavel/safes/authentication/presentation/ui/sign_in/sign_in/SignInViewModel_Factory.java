/*
 * Builds SignInViewModel instances for Dagger from four stored providers: MixPanelAnalyticsUtil,
 * WebEngageAnalytics, AuthInteractor and NetworkInteractor. Each get call reads all four providers
 * in that fixed order and passes the results to newInstance, which calls the view model
 * constructor. create wraps four given providers in a new factory, and newInstance builds the view
 * model straight from dependencies that are already built.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;
import de.landavel.safes.network.domain.usecase.interactor.NetworkInteractor;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  /**
   * Holds the providers without calling them, so no dependency is built until get runs.
   */
  public SignInViewModel_Factory(Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.networkInteractorProvider = networkInteractorProvider;
  }

  @Override
  public SignInViewModel get() {
    // Reads the providers in the order the constructor takes its parameters. If the
    // SignInViewModel constructor gains or reorders parameters, this call, the fields, create and
    // newInstance must all change together.
    return newInstance(mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get(), authInteractorProvider.get(), networkInteractorProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new SignInViewModel_Factory(mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider, authInteractorProvider, networkInteractorProvider);
  }

  /**
   * Parameter order matches the SignInViewModel constructor: both analytics helpers first, then
   * the auth interactor and the network interactor.
   */
  public static SignInViewModel newInstance(MixPanelAnalyticsUtil mixPanelAnalyticsUtil,
      WebEngageAnalytics webEngageAnalytics, AuthInteractor authInteractor,
      NetworkInteractor networkInteractor) {
    return new SignInViewModel(mixPanelAnalyticsUtil, webEngageAnalytics, authInteractor, networkInteractor);
  }
}
