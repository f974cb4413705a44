/*
 * Creates MainViewModel instances from eleven dependencies: nine interactors and two analytics
 * helpers. The constructor and create store one Provider per dependency and resolve none of them.
 * Each get calls every provider in a fixed order and passes the results to newInstance, which
 * invokes the MainViewModel constructor with them positionally. Every get therefore returns a new
 * view model. newInstance can also be called directly with ready-made dependencies to skip the
 * providers entirely.
 */
package de.landavel.safes.presentation.ui.main;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor;
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.domain.usecase.interactor.AppInteractor;
import de.landavel.safes.network.domain.usecase.interactor.SocketInteractor;
import de.landavel.safes.notification.domain.usecase.interactor.FCMInteractor;
import de.landavel.safes.onboarding.domain.usecase.interactor.OnboardingInteractor;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;
import de.landavel.safes.payment.domain.usecase.interactor.PaymentInteractor;
import de.landavel.safes.update.domain.usecase.interactor.UpdateInteractor;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Fields hold providers rather than instances, so each dependency is looked up again on every
   * get call. Whether that returns a shared or a fresh object depends on the provider.
   */
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<SocketInteractor> socketInteractorProvider;

  private final Provider<FCMInteractor> fcmInteractorProvider;

  private final Provider<UpdateInteractor> updateInteractorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  private final Provider<AppInteractor> appInteractorProvider;

  /**
   * Parameter order here must match the field assignments below and the argument order used by
   * create and newInstance, since all eleven are passed positionally.
   */
  public MainViewModel_Factory(Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SocketInteractor> socketInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<AppInteractor> appInteractorProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.socketInteractorProvider = socketInteractorProvider;
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
    this.appInteractorProvider = appInteractorProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are called in declaration order, from onboarding to app interactor. If any
    // provider throws, the later ones are never called and no view model is built. Objects
    // resolved before the failure are discarded.
    return newInstance(onboardingInteractorProvider.get(), authInteractorProvider.get(), chatInteractorProvider.get(), socketInteractorProvider.get(), fcmInteractorProvider.get(), updateInteractorProvider.get(), parentInteractorProvider.get(), paymentInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), webEngageAnalyticsProvider.get(), appInteractorProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory. It does not cache the
   * factory, so two calls give two independent factories over the same providers.
   */
  public static MainViewModel_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SocketInteractor> socketInteractorProvider,
      Provider<FCMInteractor> fcmInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider,
      Provider<AppInteractor> appInteractorProvider) {
    return new MainViewModel_Factory(onboardingInteractorProvider, authInteractorProvider, chatInteractorProvider, socketInteractorProvider, fcmInteractorProvider, updateInteractorProvider, parentInteractorProvider, paymentInteractorProvider, mixPanelAnalyticsUtilProvider, webEngageAnalyticsProvider, appInteractorProvider);
  }

  /**
   * Performs no lookup or null checking of its own. The eleven arguments go unchanged to the
   * MainViewModel constructor in the same order. Swapping two arguments of the same type, such as
   * the interactors, would not fail at compile time only if their types matched, and here all
   * eleven types differ.
   */
  public static MainViewModel newInstance(OnboardingInteractor onboardingInteractor,
      AuthInteractor authInteractor, ChatInteractor chatInteractor,
      SocketInteractor socketInteractor, FCMInteractor fcmInteractor,
      UpdateInteractor updateInteractor, ParentInteractor parentInteractor,
      PaymentInteractor paymentInteractor, MixPanelAnalyticsUtil mixPanelAnalyticsUtil,
      WebEngageAnalytics webEngageAnalytics, AppInteractor appInteractor) {
    return new MainViewModel(onboardingInteractor, authInteractor, chatInteractor, socketInteractor, fcmInteractor, updateInteractor, parentInteractor, paymentInteractor, mixPanelAnalyticsUtil, webEngageAnalytics, appInteractor);
  }
}
