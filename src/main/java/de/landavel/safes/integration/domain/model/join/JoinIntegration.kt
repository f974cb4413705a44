/*
 * Holds the token a join returns, compiled as a bare String where possible.
 */
package de.landavel.safes.integration.domain.model.join

@JvmInline
value class JoinIntegration(val token: String)
