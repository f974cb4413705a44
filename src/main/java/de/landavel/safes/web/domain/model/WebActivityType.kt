/*
 * Two fixed activity kinds, each carrying a lowercase plural title string.
 */
package de.landavel.safes.web.domain.model

sealed class WebActivityType(val title: String) {
    object Search: WebActivityType("searches")
    object Url : WebActivityType("urls")
}
