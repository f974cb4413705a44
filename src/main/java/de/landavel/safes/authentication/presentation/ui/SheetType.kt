/*
 * Closed set of two singleton sheet kinds, so a `when` over them needs no else branch.
 */
package de.landavel.safes.authentication.presentation.ui

sealed class SheetType {
    object CallingCode : SheetType()
    object CountryName : SheetType()
}
