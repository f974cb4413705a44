/*
 * Gson model of a sign-up reply carrying only a message string.
 */
package de.landavel.safes.authentication.data.remote.model

data class SignUpResponse(
    val message: String
)
