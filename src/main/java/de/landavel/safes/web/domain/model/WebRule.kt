/*
 * Bundles the domain exception list and the category list into one value.
 */
package de.landavel.safes.web.domain.model

data class WebRule(
    val exceptionWebs: List<WebException>,
    val categories: List<WebCategory>,
)
