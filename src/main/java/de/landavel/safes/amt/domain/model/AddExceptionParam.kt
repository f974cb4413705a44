/*
 * Input pair of a word and whether that word is blocked.
 */
package de.landavel.safes.amt.domain.model

data class AddExceptionParam(val word: String, val isBlocked: Boolean)
