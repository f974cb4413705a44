/*
 * Sign-up steps as singletons; each name is fixed text, two of them containing a space.
 */
package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageSignUpState(val name: String) {
    object Done : WebEngageSignUpState("done")
    object SetPassword : WebEngageSignUpState("set password")
    object SetPinCode : WebEngageSignUpState("set pin")
    object Verification : WebEngageSignUpState("verification")
}
