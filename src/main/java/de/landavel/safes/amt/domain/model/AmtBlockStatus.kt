/*
 * Data class wrapping one AmtBlockState, so its equality follows that state.
 */
package de.landavel.safes.amt.domain.model

data class AmtBlockStatus(val amtBlockState: AmtBlockState)
