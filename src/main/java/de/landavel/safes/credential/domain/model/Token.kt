/*
 * A value type holding one token string; being a data class, its equality compares that string.
 */
package de.landavel.safes.credential.domain.model

data class Token(val token: String)
