/*
 * Holds the Google auth token that the sign-in request mapper forwards.
 */
package de.landavel.safes.authentication.domain.model

class GoogleSignInParam(val authToken: String)
