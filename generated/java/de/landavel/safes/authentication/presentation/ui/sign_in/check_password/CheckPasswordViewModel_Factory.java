/*
 * Builds CheckPasswordViewModel instances for Dagger from two stored providers, one for
 * AuthInteractor and one for WebEngageAnalytics. Each call to get asks both providers and passes
 * their results to newInstance in that order. The static create method wraps given providers in a
 * new factory. newInstance skips providers and takes dependencies that are already built.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_password;

import dagger.internal.Factory;

import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;

import javax.inject.Provider;

public final class CheckPasswordViewModel_Factory implements Factory<CheckPasswordViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public CheckPasswordViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public CheckPasswordViewModel get() {
    // Makes a new view model on every call, because nothing is cached here; whether the
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(authInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static CheckPasswordViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new CheckPasswordViewModel_Factory(authInteractorProvider, webEngageAnalyticsProvider);
  }

  public static CheckPasswordViewModel newInstance(AuthInteractor authInteractor,
      WebEngageAnalytics webEngageAnalytics) {
    return new CheckPasswordViewModel(authInteractor, webEngageAnalytics);
  }
}
