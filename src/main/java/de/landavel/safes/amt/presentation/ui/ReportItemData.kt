/*
 * Holds a title resource id and a count for one report entry.
 */
package de.landavel.safes.amt.presentation.ui

data class ReportItemData(
    val titleId: Int,
    val count: Int
)
