/*
 * Closed set of onboarding states; each singleton fixes its name string, so a when over them can
 * omit else.
 */
package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageOnboardingState(val name: String) {
    object SkippedFirst : WebEngageOnboardingState("1 skiped")
    object SkippedSecond : WebEngageOnboardingState("2 skiped")
    object Done: WebEngageOnboardingState("done")
    object Skipped: WebEngageOnboardingState("skiped")
}
