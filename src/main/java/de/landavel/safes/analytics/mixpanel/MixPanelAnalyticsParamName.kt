/*
 * Closed set of event property keys. Each object carries the snake_case key that getProperties
 * uses when copying the matching MixPanelAnalyticsParam field.
 */
package de.landavel.safes.analytics.mixpanel

sealed class MixPanelAnalyticsParamName(val name: String) {
    object UserLoggedIn : MixPanelAnalyticsParamName("user_logged_in")
    object UserEmail : MixPanelAnalyticsParamName("user_email")
    object UserPhone : MixPanelAnalyticsParamName("user_phone")
    object UserCountry : MixPanelAnalyticsParamName("user_country")
    object UserPlan : MixPanelAnalyticsParamName("user_plan")
    object UserId : MixPanelAnalyticsParamName("user_id")
    object UserDevices : MixPanelAnalyticsParamName("user_device")
}
