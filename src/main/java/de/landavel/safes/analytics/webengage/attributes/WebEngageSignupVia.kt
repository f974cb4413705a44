package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageSignupVia(val name: String) {
    /**
     * These objects are WebEngageSignUpState subtypes and carry lowercase values.
     */
    object Email: WebEngageSignUpState("email")
    object Google: WebEngageSignUpState("google")
}
