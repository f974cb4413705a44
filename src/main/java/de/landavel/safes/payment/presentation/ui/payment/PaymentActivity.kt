/*
 * Hosts the payment screen in a full-screen, left-to-right Compose activity and runs purchase and
 * restore calls through a purchases client built for the current parent id. The view model drives
 * the flow: its parent id configures the client, and its restore and product events start store
 * calls inside LaunchedEffect blocks. The callbacks report results back to the view model. A
 * payment-success event closes the activity.
 */
package de.landavel.safes.payment.presentation.ui.payment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreTransaction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class PaymentActivity : Hilt_PaymentActivity() {

    val viewModel: PaymentViewModel by viewModels()
    private var purchases: Purchases? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout is forced left-to-right whatever the device locale.
        window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        viewModel.isPaymentSuccessful.observe(this) {
            // Finishes only when the event wrapper yields non-null content, so an event whose
            // content returns null does not close the screen.
            if (it != null && it.getContentIfNotHandled() != null) {
                finish()
            }
        }

        // A (re)loaded parent id reconfigures the purchases client for that user
        viewModel.parentId.observe(this) {
            initializePurchaseAndGetPlans(it)
        }
        // Requested after the observer is registered; the id it loads reaches
        // initializePurchaseAndGetPlans through that observer.
        viewModel.getParentId()

        setContent {
            LaunchedEffect(key1 = viewModel.restorePurchase) {
                if (viewModel.restorePurchase != null && viewModel.restorePurchase?.getContentIfNotHandled() != null)
                    // Before a parent id has configured the client, purchases is null and the safe
                    // call skips the restore without invoking either callback.
                    purchases?.restorePurchases(object : ReceiveCustomerInfoCallback {
                        override fun onReceived(customerInfo: CustomerInfo) {
                            viewModel.setRestorePurchaseStatus(true)
                            viewModel.onRestore(true)
                        }

                        // A failed restore reports false to both the status setter and onRestore.
                        override fun onError(error: PurchasesError) {
                            viewModel.setRestorePurchaseStatus(false)
                            viewModel.onRestore(false)
                        }

                    })
            }

            val state = viewModel.storeProductToPurchase.observeAsState()
            // Keyed on the observed event object, so each new event runs this block again, and the
            // content check lets each product start at most one purchase.
            LaunchedEffect(key1 = state.value) {
                state.value?.getContentIfNotHandled()?.let { product ->
                    purchases?.purchase(
                        PurchaseParams.Builder(
                            this@PaymentActivity,
                            product
                        ).build(),
                        object : PurchaseCallback {
                            override fun onCompleted(
                                storeTransaction: StoreTransaction,
                                customerInfo: CustomerInfo
                            ) {
                                viewModel.setPurchaseStatus(true)
                                viewModel.onPaymentSucceeded(
                                    title = product.title,
                                    price = product.price.formatted,
                                    expirationDate = customerInfo.latestExpirationDate
                                )
                            }

                            // User cancellation and store errors are handled alike: the status
                            // becomes false and onPaymentSucceeded is not called.
                            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                                viewModel.setPurchaseStatus(false)
                            }

                        })
                }
            }
            PaymentScreen(
                onBack = { finish() },
                viewModel = viewModel
            )
        }
    }

    private fun initializePurchaseAndGetPlans(parentId: String){
        // The previous client is closed before a new one is configured, so a changed parent id
        // replaces the earlier user.
        purchases?.close()
        purchases = null
        purchases = Purchases.configure(PurchasesConfiguration.Builder(this, "<REVENUECAT_API_KEY>").appUserID(parentId).build())
        // Plans are requested only after the client for this parent id exists.
        viewModel.getPlans()
    }
}
