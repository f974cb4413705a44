/*
 * A search rule set that pairs the exception list with the category list.
 */
package de.landavel.safes.safe_search.domain.model

data class SearchRule(
    val exceptions: List<Exception>,
    val categories: List<Category>,
)
