/*
 * User snapshot passed to MixPanelAnalyticsUtil.setParam; null fields are left out of event
 * properties and profile updates.
 */
package de.landavel.safes.analytics.mixpanel

data class MixPanelAnalyticsParam(
    val userLoggedIn: Boolean,
    val userName: String?,
    val userAvatar: String?,
    val userEmail: String?,
    val userPhone: String?,
    val userCountry: String?,
    val userPlan: String?,
    val userId: String?,
    val userDeviceCount: Int
)
