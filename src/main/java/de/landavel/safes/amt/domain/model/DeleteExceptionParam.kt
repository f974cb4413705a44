/*
 * Carries just one word string, unlike the add param with its blocked flag.
 */
package de.landavel.safes.amt.domain.model

data class DeleteExceptionParam(val word: String)
