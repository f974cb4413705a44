/*
 * Immutable data class holding a message, token, user id, device id and PIN flag.
 */
package de.landavel.safes.authentication.domain.model.one_time_check_password.mobile

data class MobileOneTimeCheckPassword(
    val message: String,
    val token: String,
    val userId: String,
    val deviceId: String,
    val hasPinCode: Boolean
)
