/*
 * Carries optional user-profile fields for setUserProfile, which skips any field that is null.
 */
package de.landavel.safes.analytics.webengage

data class WebEngageAnalyticsParam(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val parentId: String?,
    val profileType: String?,
    val deviceCount: String?, // number of children
    val planType: String?,
    val premium: Boolean? // if is premium
)
