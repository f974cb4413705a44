/*
 * Builds the fixed feature lists for the free and premium plans, with names read from string
 * resources through the application context. One list marks, per feature, whether each tier
 * includes it. The other gives text values per tier instead of flags. Both are rebuilt on every
 * call.
 */
package de.landavel.safes.payment.data.local

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import de.landavel.safes.payment.R
import de.landavel.safes.payment.data.local.model.LocalDetailedPaymentFeature
import de.landavel.safes.payment.data.local.model.LocalPaymentFeature

import javax.inject.Inject

class LocalDataProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun getPaymentFeatureData(): List<LocalPaymentFeature> {
        return with(context) {
            // The list keeps this order. All fourteen entries are available in premium, only five
            // are available in free, and family chat alone is marked new.
            listOf(
                LocalPaymentFeature(getString(R.string.family_chat), availableInFree = false, availableInPremium = true, new = true),
                LocalPaymentFeature(getString(R.string.feature_live_location), availableInFree = true, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_geofence), availableInFree = false, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_location_history), availableInFree = false, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_smart_screen), availableInFree = true, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_smart_screen_custom), availableInFree = false, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_smart_app), availableInFree = true, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_smart_app_custom), availableInFree = false, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_youtube_app), availableInFree = false, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_safe_search), availableInFree = true, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_safe_search_exception), availableInFree = false, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.web_filter), availableInFree = true, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_web_filter_exception), availableInFree = false, availableInPremium = true),
                LocalPaymentFeature(getString(R.string.feature_share_parent), availableInFree = false, availableInPremium = true),
            )
        }
    }

    fun getDetailedPaymentFeatureData(): List<LocalDetailedPaymentFeature> {
        // A single entry whose tier values are the literal strings "1" and "10", kept as text
        // rather than numbers.
        return listOf(
            LocalDetailedPaymentFeature(
                context.getString(R.string.feature_child_device),
                "1",
                "10"
            )
        )
    }
}
