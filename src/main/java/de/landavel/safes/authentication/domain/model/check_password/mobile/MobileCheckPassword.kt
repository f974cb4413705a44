/*
 * Holds the same strings as the email result plus a pin-code flag, all read-only.
 */
package de.landavel.safes.authentication.domain.model.check_password.mobile

data class MobileCheckPassword(
    val message: String,
    val token: String,
    val userId: String,
    val deviceId: String,
    val hasPinCode: Boolean,
)
