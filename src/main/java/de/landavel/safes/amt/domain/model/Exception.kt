/*
 * Word paired with a mutable BlockState; inside this package the name hides kotlin.Exception.
 */
package de.landavel.safes.amt.domain.model

data class Exception(val word: String, var blockState: BlockState)
