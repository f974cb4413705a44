/*
 * Carries one pair code string as a single-field result value.
 */
package de.landavel.safes.child.domain.model

data class GeneratePairCode(val pairCode: String)
