/*
 * Builds SecurityViewModel instances from four providers: credential and biometric interactors
 * plus two analytics helpers. get() pulls one value from each provider and passes all four to
 * newInstance(), which calls the constructor directly. create() only wraps the providers into a
 * new factory, so no dependency is fetched until get() runs.
 */
package de.landavel.safes.profile.presentation.ui.profile.security.component;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.credential.domain.usecase.interactor.CredentialInteractor;
import de.landavel.safes.profile.domain.usecase.interactor.BiometricInteractor;

import javax.inject.Provider;

public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  /**
   * None of the four providers is queried at construction; each is asked once per get(), and its
   * binding decides whether the value is shared.
   */
  private final Provider<CredentialInteractor> credentialInteractorProvider;

  private final Provider<BiometricInteractor> biometricInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public SecurityViewModel_Factory(Provider<CredentialInteractor> credentialInteractorProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.credentialInteractorProvider = credentialInteractorProvider;
    this.biometricInteractorProvider = biometricInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public SecurityViewModel get() {
    // Values are fetched in the constructor's parameter order, credentials first and WebEngage
    // analytics last, and each call returns a new view model.
    return newInstance(credentialInteractorProvider.get(), biometricInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static SecurityViewModel_Factory create(
      Provider<CredentialInteractor> credentialInteractorProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new SecurityViewModel_Factory(credentialInteractorProvider, biometricInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider);
  }

  public static SecurityViewModel newInstance(CredentialInteractor credentialInteractor,
      BiometricInteractor biometricInteractor, MixPanelAnalyticsUtil mixPanelAnalyticsUtil,
      WebEngageAnalytics webEngageAnalytics) {
    return new SecurityViewModel(credentialInteractor, biometricInteractor, mixPanelAnalyticsUtil, webEngageAnalytics);
  }
}
