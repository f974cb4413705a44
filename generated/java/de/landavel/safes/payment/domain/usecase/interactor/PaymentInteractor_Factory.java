/*
 * Assembles a PaymentInteractor from four payment use cases: GetPlans, GetStoreProductForPurchase,
 * GetPaymentBackgroundFootageUri and GetPaymentFeatures. Each use case is in turn built by a
 * factory of its own from an ErrorHandler and a PaymentRepository, so one interactor sits on top
 * of that small dependency tree. get resolves all four providers and passes the results to
 * newInstance, which calls the interactor's constructor with them in the same order.
 */
package de.landavel.safes.payment.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.payment.domain.usecase.GetPaymentBackgroundFootageUri;
import de.landavel.safes.payment.domain.usecase.GetPaymentFeatures;
import de.landavel.safes.payment.domain.usecase.GetPlans;
import de.landavel.safes.payment.domain.usecase.GetStoreProductForPurchase;

import javax.inject.Provider;

public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
  private final Provider<GetPlans> getPlansProvider;

  private final Provider<GetStoreProductForPurchase> getStoreProductForPurchaseProvider;

  private final Provider<GetPaymentBackgroundFootageUri> getPaymentBackgroundFootageUriProvider;

  private final Provider<GetPaymentFeatures> getPaymentFeaturesProvider;

  /**
   * All four fields are final and set only here, so a factory instance always resolves the same
   * four providers.
   */
  public PaymentInteractor_Factory(Provider<GetPlans> getPlansProvider,
      Provider<GetStoreProductForPurchase> getStoreProductForPurchaseProvider,
      Provider<GetPaymentBackgroundFootageUri> getPaymentBackgroundFootageUriProvider,
      Provider<GetPaymentFeatures> getPaymentFeaturesProvider) {
    this.getPlansProvider = getPlansProvider;
    this.getStoreProductForPurchaseProvider = getStoreProductForPurchaseProvider;
    this.getPaymentBackgroundFootageUriProvider = getPaymentBackgroundFootageUriProvider;
    this.getPaymentFeaturesProvider = getPaymentFeaturesProvider;
  }

  @Override
  public PaymentInteractor get() {
    // The four providers are resolved left to right in the constructor's parameter order; because
    // every type differs, a reordering would fail to compile rather than pass the wrong object.
    return newInstance(getPlansProvider.get(), getStoreProductForPurchaseProvider.get(), getPaymentBackgroundFootageUriProvider.get(), getPaymentFeaturesProvider.get());
  }

  public static PaymentInteractor_Factory create(Provider<GetPlans> getPlansProvider,
      Provider<GetStoreProductForPurchase> getStoreProductForPurchaseProvider,
      Provider<GetPaymentBackgroundFootageUri> getPaymentBackgroundFootageUriProvider,
      Provider<GetPaymentFeatures> getPaymentFeaturesProvider) {
    return new PaymentInteractor_Factory(getPlansProvider, getStoreProductForPurchaseProvider, getPaymentBackgroundFootageUriProvider, getPaymentFeaturesProvider);
  }

  public static PaymentInteractor newInstance(GetPlans getPlans,
      GetStoreProductForPurchase getStoreProductForPurchase,
      GetPaymentBackgroundFootageUri getPaymentBackgroundFootageUri,
      GetPaymentFeatures getPaymentFeatures) {
    return new PaymentInteractor(getPlans, getStoreProductForPurchase, getPaymentBackgroundFootageUri, getPaymentFeatures);
  }
}
