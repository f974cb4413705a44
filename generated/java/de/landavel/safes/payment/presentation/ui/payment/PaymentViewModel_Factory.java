/*
 * Builds PaymentViewModel from five dependencies: a PaymentInteractor, a ParentInteractor,
 * MixPanelAnalyticsUtil, a second PaymentInteractor slot and WebEngageAnalytics. create stores one
 * provider for each, get resolves all five in that order, and newInstance passes the values
 * straight to the view model constructor.
 */
package de.landavel.safes.payment.presentation.ui.payment;

import dagger.internal.Factory;

import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil;
import de.landavel.safes.analytics.webengage.WebEngageAnalytics;
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor;
import de.landavel.safes.payment.domain.usecase.interactor.PaymentInteractor;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentInteractor> interactorProvider;

  private final Provider<ParentInteractor> parentInteractorProvider;

  private final Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider;

  /**
   * A second provider of the same PaymentInteractor type as interactorProvider; whether both yield
   * the same object depends on how PaymentInteractor is bound.
   */
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<WebEngageAnalytics> webEngageAnalyticsProvider;

  public PaymentViewModel_Factory(Provider<PaymentInteractor> interactorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.parentInteractorProvider = parentInteractorProvider;
    this.mixPanelAnalyticsUtilProvider = mixPanelAnalyticsUtilProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Positions one and four share the PaymentInteractor type, so swapping interactorProvider and
    // paymentInteractorProvider would still compile; the order must stay aligned with the
    // PaymentViewModel constructor's parameters.
    return newInstance(interactorProvider.get(), parentInteractorProvider.get(), mixPanelAnalyticsUtilProvider.get(), paymentInteractorProvider.get(), webEngageAnalyticsProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<PaymentInteractor> interactorProvider,
      Provider<ParentInteractor> parentInteractorProvider,
      Provider<MixPanelAnalyticsUtil> mixPanelAnalyticsUtilProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WebEngageAnalytics> webEngageAnalyticsProvider) {
    return new PaymentViewModel_Factory(interactorProvider, parentInteractorProvider, mixPanelAnalyticsUtilProvider, paymentInteractorProvider, webEngageAnalyticsProvider);
  }

  /**
   * No dependency is resolved here; callers that already hold the five objects can build the view
   * model directly.
   */
  public static PaymentViewModel newInstance(PaymentInteractor interactor,
      ParentInteractor parentInteractor, MixPanelAnalyticsUtil mixPanelAnalyticsUtil,
      PaymentInteractor paymentInteractor, WebEngageAnalytics webEngageAnalytics) {
    return new PaymentViewModel(interactor, parentInteractor, mixPanelAnalyticsUtil, paymentInteractor, webEngageAnalytics);
  }
}
