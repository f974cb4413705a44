/*
 * Request to give a single word the given block state.
 */
package de.landavel.safes.safe_search.domain.model

data class ToggleExceptionBlockStateParam(
    val word: String,
    val blockState: BlockState,
)
