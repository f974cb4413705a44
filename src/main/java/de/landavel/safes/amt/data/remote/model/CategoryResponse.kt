/*
 * Response model pairing a category name with its block rule.
 */
package de.landavel.safes.amt.data.remote.model

data class CategoryResponse(val name: String, val rule: RuleResponse)
