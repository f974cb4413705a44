/*
 * Response model pairing an exception word with its block rule.
 */
package de.landavel.safes.amt.data.remote.model

data class ExceptionResponse(val word: String, val rule: RuleResponse)
