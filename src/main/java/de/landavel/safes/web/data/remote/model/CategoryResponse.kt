/*
 * Names a web category and its block state, read as a RuleResponse.
 */
package de.landavel.safes.web.data.remote.model

data class CategoryResponse(
    val rule: RuleResponse,
    val name: String,
)
