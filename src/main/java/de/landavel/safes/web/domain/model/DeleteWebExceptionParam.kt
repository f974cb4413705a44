/*
 * Names the domain whose web exception should be deleted.
 */
package de.landavel.safes.web.domain.model

data class DeleteWebExceptionParam(val domain: String)
