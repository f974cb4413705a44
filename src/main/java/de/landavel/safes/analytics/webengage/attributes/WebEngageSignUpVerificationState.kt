/*
 * Verification outcomes as singletons, each carrying a fixed lowercase name; the sealed parent
 * keeps the set closed.
 */
package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageSignUpVerificationState(val name: String) {
    object Failed : WebEngageSignUpVerificationState("failed")
    object Resend : WebEngageSignUpVerificationState("resend")
    object Success : WebEngageSignUpVerificationState("success")
}
