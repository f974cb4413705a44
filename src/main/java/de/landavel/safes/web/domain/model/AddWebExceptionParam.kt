/*
 * Holds a domain and its blocked flag for adding a web exception.
 */
package de.landavel.safes.web.domain.model

data class AddWebExceptionParam(val domain: String, val isBlocked: Boolean)
