/*
 * Pairs an activity title with its search-or-URL kind and blocked flag.
 */
package de.landavel.safes.web.domain.model

data class WebActivity(
    val title: String,
    val type: WebActivityType,
    val blocked: Boolean,
)
