/*
 * Named search category paired with its blocking rule, listed under category_rules.
 */
package de.landavel.safes.safe_search.data.remote.model

data class CategoryResponse(
    val rule: RuleResponse,
    val name: String
)
