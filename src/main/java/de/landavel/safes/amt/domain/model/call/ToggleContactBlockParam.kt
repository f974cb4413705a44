/*
 * Pairs a required mobile number with an optional name as one parameter object.
 */
package de.landavel.safes.amt.domain.model.call

data class ToggleContactBlockParam(
    val name: String?,
    val mobile: String
)
