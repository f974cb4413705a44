/*
 * Holds Int ids for a tab's title and its two icon states.
 */
package de.landavel.safes.child.presentation.foundation.bottom_nav

data class SafesBottomNavigationItem(
    val title: Int,
    val iconUnselected: Int,
    val iconSelected: Int,
)
