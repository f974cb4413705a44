package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageSignupVia(val name: String) {
    /**
     * These objects are WebEngageSignupVia subtypes and carry lowercase values.
     */
    object Email: WebEngageSignupVia("email")
    object Google: WebEngageSignupVia("google")
}
