// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases:purchases): no Play Billing here, so it
// lists the store's plans but answers unpaid: a purchase or restore ends in a store error.
package com.revenuecat.purchases

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Date
import java.util.concurrent.TimeUnit

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class PurchaseParams private constructor(val storeProduct: StoreProduct) {
    /**
     * The activity is ignored here, whereas RevenueCat uses it to launch the Play billing flow.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") activity: android.app.Activity, private val storeProduct: StoreProduct) {
        fun build() = PurchaseParams(storeProduct)
    }
}

/**
 * Only two of RevenueCat's many error codes exist here.
 */
enum class PurchasesErrorCode(val description: String) {
    StoreProblemError("There was a problem with the store."),
    ConfigurationError("There is an issue with your configuration.")
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message get() = code.description
}

class CustomerInfo(val activeSubscriptions: Set<String>, val latestExpirationDate: Date?)

class Package(val identifier: String, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Purchases private constructor(val appUserID: String) {
    private var closed = false

    /** Store billing is missing, so this fails unless a test made purchases go through. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) = answer {
        val product = purchaseParams.storeProduct
        if (!purchasesSucceedForTesting || closed) {
            callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "Billing is not available"), false)
        } else {
            // A purchase only gets this far after a test sets purchasesSucceedForTesting. It then
            // records an expiry that many catalog days ahead (30 when the product is not in the
            // catalog) in the process-wide paid map, keyed by app user id. RevenueCat would take
            // this from the store and its servers.
            val days = catalog.firstOrNull { it.second.id == product.id }?.third ?: 30L
            val expiration = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))
            synchronized(paid) { paid.getOrPut(appUserID) { mutableMapOf() }[product.id] = expiration }
            callback.onCompleted(StoreTransaction(product.id, System.currentTimeMillis()), customerInfo())
        }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = answer {
        if (!purchasesSucceedForTesting || closed) {
            callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "Billing is not available"))
        } else {
            callback.onReceived(customerInfo())
        }
    }

    internal fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) = answer {
        if (closed) onError(closedError()) else {
            // The offering comes from the fixed catalog below under the one identifier
            // default_production, not from RevenueCat's servers.
            val offering = Offering(DefaultOffering, catalog.map { Package(it.first, it.second) })
            onSuccess(Offerings(offering, mapOf(DefaultOffering to offering)))
        }
    }

    /** A subscription id matches its products with any base plan ("<subscription>:<base plan>"). */
    internal fun getProducts(productIds: List<String>, onError: (PurchasesError) -> Unit, onSuccess: (List<StoreProduct>) -> Unit) = answer {
        // The products come from the fixed catalog, not from a query to the Play store.
        if (closed) onError(closedError())
        else onSuccess(catalog.map { it.second }.filter { it.id in productIds || it.id.substringBefore(":") in productIds })
    }

    fun close() {
        closed = true
    }

    private fun customerInfo() = synchronized(paid) {
        val active = paid[appUserID].orEmpty().filterValues { it.after(Date()) }
        CustomerInfo(active.keys, active.values.maxOrNull())
    }

    private fun closedError() = PurchasesError(PurchasesErrorCode.ConfigurationError, "This Purchases instance was closed")

    /** Callbacks come on the main thread, after the call returns. */
    private fun answer(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        private const val DefaultOffering = "default_production"

        /** The store's subscriptions: package identifier, product, days one period lasts. */
        private val catalog = listOf(
            Triple("\$rc_monthly", StoreProduct("google_play_one_month_premium:monthly", "Premium Monthly (Safes)", "All premium features, billed monthly", Price("€4.99", 4_990_000, "EUR")), 30L),
            Triple("\$rc_annual", StoreProduct("google_play_one_year_premium:yearly", "Premium Yearly 7 day trial (Safes)", "All premium features, billed yearly", Price("€39.99", 39_990_000, "EUR")), 365L)
        )
        private val paid = mutableMapOf<String, MutableMap<String, Date>>()

        /** Only a test may let purchases and restores succeed (as if the store had billed). */
        @VisibleForTesting
        @Volatile
        var purchasesSucceedForTesting = false

        @Volatile
        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure has not been called")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "\$RCAnonymousID:${java.util.UUID.randomUUID()}").also { instance = it }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) =
    getOfferings(onError, onSuccess)

fun Purchases.getProductsWith(
    productIds: List<String>,
    onError: (PurchasesError) -> Unit = {},
    onGetStoreProducts: (List<StoreProduct>) -> Unit
) = getProducts(productIds, onError, onGetStoreProducts)
