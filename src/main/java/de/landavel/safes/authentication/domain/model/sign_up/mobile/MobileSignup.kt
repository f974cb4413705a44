/*
 * Holds a message and a ttl as plain strings, the same shape as EmailSignup.
 */
package de.landavel.safes.authentication.domain.model.sign_up.mobile

data class MobileSignup(val message: String, val ttl: String)
