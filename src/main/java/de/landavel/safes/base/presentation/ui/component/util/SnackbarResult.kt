/*
 * Possible outcomes of a snackbar; Dismissed is the only value declared.
 */
package de.landavel.safes.base.presentation.ui.component.util

enum class SnackbarResult {

    Dismissed
}
