/*
 * Domain result of sign-in; parentId is filled from the response's userId, and email may be null.
 */
package de.landavel.safes.authentication.domain.model

import de.landavel.safes.base.domain.model.DomainModel

data class SignIn(
    val token: String,
    val parentId: String,
    val deviceId: String,
    val email: String?,
    val role: String
) : DomainModel
