/*
 * A closed set of six singleton cta targets, so a when over NotificationCta needs no else branch
 * once all six objects are covered.
 */
package de.landavel.safes.notification.domain.model

sealed class NotificationCta {
    object WebFilter : NotificationCta()
    object SafeSearch : NotificationCta()
    object Location : NotificationCta()
    object SmartApp : NotificationCta()
    object AppMonitoring : NotificationCta()
    object SmartScreen : NotificationCta()
}
