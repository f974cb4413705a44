/*
 * Pairs a word with a BlockState value in an immutable holder.
 */
package de.landavel.safes.amt.domain.model

data class ToggleExceptionBlockStateParam(
    val word: String,
    val blockState: BlockState
)
