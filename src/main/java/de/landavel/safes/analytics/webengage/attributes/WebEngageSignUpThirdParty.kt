/*
 * A single third-party sign-up option, whose name keeps its capital letter.
 */
package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageSignUpThirdParty(val name: String) {
    object Google : WebEngageSignUpThirdParty("Google")
}
