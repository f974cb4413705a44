/*
 * Holds one enablement flag per feature, filled by toFeatureAccess. Its default switches every
 * feature off, which is the reverse of toFeatureAccess, where features absent from the list stay
 * on. Choosing default instead of mapping an empty list therefore flips every flag from true to
 * false.
 */
package de.landavel.safes.access.domain.model

data class FeatureAccess(
    val locationHistory: Boolean,
    val geoFence: Boolean,
    val activityReport: Boolean,
    val webFilter: Boolean,
    val safeSearch: Boolean,
    val amt: Boolean,
    val smartScreen: Boolean,
    val smartApp: Boolean,
    val parentSharing: Boolean,
    val messaging: Boolean
) {
    companion object {
        /**
         * This constant is private to the companion and is separate from the true-valued
         * DefaultAccess in ActionMapper.
         */
        private const val DefaultAccess = false
        val default = FeatureAccess(
            locationHistory = DefaultAccess,
            geoFence = DefaultAccess,
            activityReport = DefaultAccess,
            webFilter = DefaultAccess,
            safeSearch = DefaultAccess,
            amt = DefaultAccess,
            smartScreen = DefaultAccess,
            smartApp = DefaultAccess,
            parentSharing = DefaultAccess,
            messaging = DefaultAccess
        )
    }
}
