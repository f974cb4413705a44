/*
 * Pairs a domain with the BlockState to apply to its exception.
 */
package de.landavel.safes.web.domain.model

data class ToggleWebExceptionBlockStateParam(val domain: String, val blockState: BlockState)
