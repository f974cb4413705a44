/*
 * Sign-in methods as singletons, each holding a fixed lowercase name string.
 */
package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageSignInVia(val name: String) {
    object Email: WebEngageSignInVia("email")
    object Google: WebEngageSignInVia("google")
    object Phone: WebEngageSignInVia("phone")
}
