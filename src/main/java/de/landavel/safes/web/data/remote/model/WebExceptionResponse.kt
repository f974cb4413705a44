/*
 * Pairs a domain with the rule applied to it as an exception.
 */
package de.landavel.safes.web.data.remote.model

data class WebExceptionResponse(
    val rule: RuleResponse,
    val domain: String
)
