/*
 * Gives the payment screens their plans, store products, feature lists and background video. The
 * RevenueCat calls take callbacks, and suspendCoroutine turns each one into a suspend call that
 * returns the result or throws. Feature lists come from LocalDataProvider and go through the
 * mapper extensions without suspending. The video is read from the cache directory, and on the
 * first call it is copied there from the app assets.
 */
package de.landavel.safes.payment.data.repository

import android.content.Context
import android.net.Uri
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.models.StoreProduct
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.payment.data.local.LocalDataProvider
import de.landavel.safes.payment.data.repository.mapper.toDetailedPaymentFeature
import de.landavel.safes.payment.data.repository.mapper.toOffering
import de.landavel.safes.payment.data.repository.mapper.toPaymentFeature
import de.landavel.safes.payment.data.repository.mapper.toPlanList
import de.landavel.safes.payment.domain.model.DetailedPaymentFeature
import de.landavel.safes.payment.domain.model.PaymentFeature
import de.landavel.safes.payment.domain.model.Plan
import de.landavel.safes.payment.domain.repository.PaymentRepository
import io.ktor.client.HttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PaymentRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: HttpClient,
    private val localDataProvider: LocalDataProvider,
) : PaymentRepository {

    /**
     * Returns null when toOffering() yields nothing. A store error becomes an Exception carrying
     * underlyingErrorMessage, which the caller sees thrown at this call.
     */
    override suspend fun getOfferings(): List<Plan>? {
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error: PurchasesError ->
                    continuation.resumeWithException(Exception(error.underlyingErrorMessage))
                },
                onSuccess = { offerings ->
                    continuation.resume(offerings.toOffering()?.toPlanList())
                },
            )
        }
    }
    /**
     * Asks the store for this one id and resumes with the first product returned.
     */
    override suspend fun getStoreProductForPurchase(productId: String): StoreProduct {
        return suspendCoroutine<StoreProduct> { continuation ->
            Purchases.sharedInstance.getProductsWith(
                productIds = listOf(productId),
                onError = { error ->
                    continuation.resumeWithException(
                        Exception(error.underlyingErrorMessage.toString())
                    )
                },
                onGetStoreProducts = {
                    val product = it.firstOrNull()
                    if (product != null) {
                        continuation.resume(product)
                    } else {
                        // An empty product list counts as a failure, so callers never get a
                        // missing product back as a normal result.
                        continuation.resumeWithException(Exception("Product not found"))
                    }
                },
            )
        }
    }

    /**
     * Maps each local entry one to one and keeps their order.
     */
    override fun getPaymentFeature(): List<PaymentFeature> {
        return localDataProvider.getPaymentFeatureData().map { it.toPaymentFeature() }
    }

    override fun getDetailedPaymentFeature(): List<DetailedPaymentFeature> {
        return localDataProvider.getDetailedPaymentFeatureData()
            .map { it.toDetailedPaymentFeature() }
    }

    // Serves the cached footage if present, otherwise copies it from the assets into the cache first.
    override suspend fun getPaymentFootageUri(): String {
        // This is the same path that createTempFileFromStream renames its finished copy to.
        val cachedUri = File(context.cacheDir, PaymentBackgroundFootageName)
        if (cachedUri.exists()) {
            return Uri.fromFile(cachedUri).toString()
        }
        // AssetManager.open throws IOException if the asset is missing. The stream is closed
        // inside createTempFileFromStream.
        val footageFile = context.assets.open("footage/$PaymentBackgroundFootageName")
        return Uri.fromFile(createTempFileFromStream(footageFile)).toString()
    }

    private fun createTempFileFromStream(inputStream: InputStream): File {
        // The finished copy is moved to the same cache path that getPaymentFootageUri checks, so
        // later calls take the cached branch.
        val tempFile = File(context.cacheDir, PaymentBackgroundFootageName)
        // The copy is written under a separate name first, so a copy that stops partway never sits
        // at the cached path. The exists() check therefore only finds complete files.
        val partFile = File(context.cacheDir, "$PaymentBackgroundFootageName.part")
        // Both use blocks close their streams even if copyTo throws.
        inputStream.use { input -> FileOutputStream(partFile).use { input.copyTo(it) } }
        // renameTo reports failure by returning false rather than throwing, so the false result is
        // turned into an exception here.
        if (!partFile.renameTo(tempFile)) throw IOException("Could not move footage into cache")
        return tempFile
    }

    companion object {
        /**
         * This name is used for the asset path, the cached file and the temporary .part file.
         */
        private const val PaymentBackgroundFootageName = "payment_background_footage.mp4"
    }
}
