/*
 * Wraps the email address string used as input for email sign-in.
 */
package de.landavel.safes.authentication.domain.model.sign_in.email

data class EmailSignInParam(val email: String)
