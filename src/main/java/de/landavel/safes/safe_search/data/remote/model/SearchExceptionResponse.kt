/*
 * One safe-search exception word paired with its blocking rule.
 */
package de.landavel.safes.safe_search.data.remote.model

data class SearchExceptionResponse(
    val rule: RuleResponse,
    val word: String
)
