/*
 * Pairs a domain with a block state that can be reassigned in place.
 */
package de.landavel.safes.web.domain.model

data class WebException(
    val domain: String,
    var blockState: BlockState,
)
