/*
 * Runs the payment screen: it loads plans, features and a background video source, turns a chosen
 * plan into a store product to buy, and reports purchase and restore outcomes. A purchase goes
 * requestPackageToBuy, then _productId, then a store product lookup, then storeProductToPurchase,
 * which sets purchaseLoading. The UI then reports back through setPurchaseStatus. Restore works
 * the same way through restorePurchase and setRestorePurchaseStatus. Most user actions also send
 * an analytics event.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.models.StoreProduct
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.payment.R
import de.landavel.safes.payment.domain.model.Feature
import de.landavel.safes.payment.domain.model.Plan
import de.landavel.safes.payment.domain.usecase.interactor.PaymentInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val interactor: PaymentInteractor,
    private val parentInteractor: ParentInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val paymentInteractor: PaymentInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
) : BaseViewModel() {

    /**
     * Set true by restorePurchase() and when a store product is emitted; only setPurchaseStatus
     * and setRestorePurchaseStatus set it back to false.
     */
    var purchaseLoading by mutableStateOf(false)
        private set

    /**
     * Collected in init for the whole life of viewModelScope, so every status change is sent to
     * analytics.
     */
    private val subscription: Flow<SubscriptionStatus> =
        parentInteractor.subscriptionType.invoke(Unit)

    private val _parentId = MutableLiveData<String>()
    val parentId: LiveData<String> = _parentId

    val plans = mutableStateListOf<Plan>()

    val features: LiveData<List<Feature>> =
        interactor.getPaymentFeatures.invoke(Unit).toLiveData(false, false)
    val purchaseSuccessMessage = MutableLiveData<Event<Int>>()

    private val _productId = MutableLiveData<String>()
    /**
     * switchMap drops the lookup for an earlier product id when a new id arrives. The map step
     * sets loading only once a store product comes back and is observed, not when the id is set.
     */
    val storeProductToPurchase: LiveData<Event<StoreProduct>> =
        _productId.switchMap {
            paymentInteractor.getStoreProductForPurchase.invoke(it).toLiveData()
        }
            .map {
                purchaseLoading = true
                Event(it)
            }

    var restorePurchase by mutableStateOf<Event<Unit>?>(null)

    /**
     * Stays false until a getPlans call succeeds, and goes back to false if a later call fails.
     */
    var isPaymentSupported by mutableStateOf(false)

    val backgroundUri: LiveData<String> =
        interactor.getPaymentBackgroundFootageUri.invoke(Unit).toLiveData(false, false)

    val isPaymentSuccessful = MutableLiveData<Event<Unit>>()

    /**
     * Used only as the source of the trial-days value sent to analytics in requestPackageToBuy and
     * onPaymentSucceeded.
     */
    var selectedPlan: Plan? by mutableStateOf(null)

    init {
        mixPanelAnalyticsUtil.logEvent("profile_page_plan_management")
        mixPanelAnalyticsUtil.logEvent("plan_management")
        webEngageAnalytics.logEvent("premium_popup")

        viewModelScope.launch {
            subscription.collect {
                webEngageAnalytics.parentPlanStatus(it == SubscriptionStatus.Subscribed)
            }
        }
    }

    /**
     * On success the list is cleared before adding, so repeated calls replace the plans rather
     * than add duplicates. On error the old plans stay but payment is marked unsupported.
     */
    fun getPlans() {
        with(interactor) {
            getPlans.invoke(
                Unit,
                onError = { isPaymentSupported = false },
                onSuccess = {
                    isPaymentSupported = true
                    plans.clear()
                    plans.addAll(it)
                }
            )
        }
    }

    fun getParentId() {
        with(parentInteractor) {
            getParent.invoke(
                Unit,
                onSuccess = {
                    _parentId.value = it.parentId
                }
            )
        }
    }

    /**
     * Both outcomes clear purchaseLoading first, so the spinner stops whether the restore worked
     * or not.
     */
    fun setRestorePurchaseStatus(isSuccessful: Boolean) {
        purchaseLoading = false
        if (isSuccessful)
            purchaseSuccessMessage.value = Event(R.string.restore_purchase_successful)
        else
            setMessageStringId(R.string.restore_purchase_failed)
    }

    fun setPurchaseStatus(isSuccessful: Boolean) {
        purchaseLoading = false
        if (isSuccessful) {
            mixPanelAnalyticsUtil.logEvent("purchase_success")
            purchaseSuccessMessage.value = Event(R.string.purchase_successful)
            // The success message is posted before fetchData runs, so it shows even if the refresh
            // later fails.
            fetchDataAndClosePayment()
        } else {
            setMessageStringId(R.string.purchase_failed)
        }
    }

    /**
     * isPaymentSuccessful is emitted only after fetchData succeeds. With no onError handler, a
     * failed refresh emits nothing and the payment screen is never told to close.
     */
    private fun fetchDataAndClosePayment() {
        with(parentInteractor) {
            fetchData.invoke(
                Unit,
                onSuccess = {
                    isPaymentSuccessful.value = Event(Unit)
                }
            )
        }
    }

    /**
     * A null plan does nothing. The price is parsed for analytics, so "4.99" sends 4.99 and an
     * unparsable "4,99" sends 0.0. The trial days come from selectedPlan, not from the plan passed
     * in; with no selection this sends the text "null".
     */
    fun requestPackageToBuy(plan: Plan?) {
        plan?.let {
            webEngageAnalytics.purchaseInit(
                it.title,
                it.price.toDoubleOrNull() ?: 0.0,
                selectedPlan?.trialDays.toString()
            )
            _productId.value = it.productId
        }
    }

    /**
     * Sets loading before emitting, so the spinner shows while the UI runs the restore and later
     * calls setRestorePurchaseStatus.
     */
    fun restorePurchase() {
        purchaseLoading = true
        restorePurchase = Event(Unit)
    }

    fun onPaymentClose() {
        webEngageAnalytics.logEvent("dismiss_premium")
    }

    fun onPremiumFeaturesClick() {
        webEngageAnalytics.logEvent("plan_mgmt_premium_features")
    }

    fun onRestore(succeeded: Boolean) {
        webEngageAnalytics.restorePurchaseStatus(succeeded)
    }

    fun onPlanSelect(plan: Plan) {
        println("selectedPlanClicked")
        this.selectedPlan = plan
        webEngageAnalytics.selectPaymentPlan(plan.title)
    }

    /**
     * Analytics only; the price is parsed the same way as in requestPackageToBuy, so unparsable
     * text is sent as 0.0.
     */
    fun onPaymentSucceeded(title: String, price: String, expirationDate: Date?) {
        webEngageAnalytics.purchaseSuccess(
            title,
            price.toDoubleOrNull() ?: 0.0,
            expirationDate,
            selectedPlan?.trialDays.toString()
        )
    }

    fun hasPlan(): Boolean {
        return false
    }
}
