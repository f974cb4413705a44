/*
 * Profile property keys; the backslash stops Kotlin templating, so EmailKey is literally
 * dollar-sign email.
 */
package de.landavel.safes.analytics.mixpanel

object MixPanelAnalyticsUserParams {
    const val EmailKey = "\$email"
    const val PhoneKey = "\$phone"
    const val AvatarKey = "\$avatar"
    const val PlanKey = "Plan"
    const val Name = "\$name"
}
