package de.landavel.safes.base.util

/**
 * These IDs must match the subscription product IDs set up in Google Play.
 */
object StoreConstants {
    /** 1 Month Subscription ID */
    const val OneMonthProductId = "google_play_one_month_premium"

    /** 1 Year Subscription ID */
    const val OneYearProductId = "google_play_one_year_premium"
}
