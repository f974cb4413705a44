/*
 * Holds a message and a ttl, both kept as plain strings.
 */
package de.landavel.safes.authentication.domain.model.sign_up.email

data class EmailSignup(val message: String, val ttl: String)
