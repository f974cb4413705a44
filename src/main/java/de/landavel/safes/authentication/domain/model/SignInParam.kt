/*
 * Sign-in input; platform defaults to "android" and token has a fixed default.
 */
package de.landavel.safes.authentication.domain.model

data class SignInParam(
    val agent_id: String,
    val email: String,
    val platform: String = "android",
    val password: String,
    val token: String = "ytreoeo"
)
