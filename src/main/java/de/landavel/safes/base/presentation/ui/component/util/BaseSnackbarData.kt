/*
 * Describes a shown snackbar: its text resource ids or a literal message, its type and duration,
 * and how to dismiss it.
 */
package de.landavel.safes.base.presentation.ui.component.util

interface BaseSnackbarData {
    val duration: SnackbarDuration
    val titleId: Int
    val messageId: Int
    val message: String?
    val type: SnackbarType

    fun dismiss()
}
