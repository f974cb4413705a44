/*
 * Closed set of four snackbar kinds, each a singleton object carrying a private integer.
 */
package de.landavel.safes.base.presentation.ui.component.util

/**
 * Being sealed lets a when over the kinds be exhaustive without an else branch.
 */
sealed class SnackbarType(private val value: Int) {
    object Success : SnackbarType(0)
    object Warning : SnackbarType(1)
    object Error : SnackbarType(2)
    object Info : SnackbarType(3)
}
