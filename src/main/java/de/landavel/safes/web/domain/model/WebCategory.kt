/*
 * Names a category; blockState is var, so it can change in place.
 */
package de.landavel.safes.web.domain.model

data class WebCategory(
    val name: String,
    var blockState: BlockState,
)
