/*
 * Sign-up input whose platform, country and currency default to "android", "germany" and "eur".
 */
package de.landavel.safes.authentication.domain.model

import de.landavel.safes.base.domain.model.DomainModel

data class SignUpParam(
    val email: String,
    val platform: String = "android",
    val country: String = "germany",
    val currency: String = "eur",
    val password: String
) : DomainModel
