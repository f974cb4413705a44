/*
 * Builds SetUpPasswordViewModel instances for Dagger from two providers, an auth interactor and
 * WebEngage analytics. Each get() reads both providers in that order and passes the values to
 * newInstance, which calls the constructor. create() wraps the providers in a new factory, and
 * newInstance serves callers holding resolved dependencies.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class SetUpPasswordViewModel_Factory implements Factory<SetUpPasswordViewModel> {
  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public SetUpPasswordViewModel_Factory(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SetUpPasswordViewModel get() {
    // Providers are queried anew on every call and nothing is cached, so sharing depends on their
    // scopes.
    return newInstance(interactorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SetUpPasswordViewModel_Factory create(Provider<AuthInteractor> interactorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new SetUpPasswordViewModel_Factory(interactorProvider, webEngageAnalyticsProvider);
  }

  /**
   * Argument order matches get(), so both routes reach the same two-argument constructor call.
   */
  public static SetUpPasswordViewModel newInstance(AuthInteractor interactor,
      WebEngageAnalytics webEngageAnalytics) {
    return new SetUpPasswordViewModel(interactor, webEngageAnalytics);
  }
}
