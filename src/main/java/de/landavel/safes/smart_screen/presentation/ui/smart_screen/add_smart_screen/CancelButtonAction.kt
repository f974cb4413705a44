/*
 * Click handler that hides the software keyboard, if there is one, and then calls the cancel
 * callback, ignoring the index.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.ui.platform.SoftwareKeyboardController

private class CancelButtonAction(
    private val isLoading: Boolean, private val keyboardManager: SoftwareKeyboardController?, private val onCancelClicked: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Clicks do nothing while loading, and isLoading is fixed at construction, so a new
        // instance is needed when it changes.
        if (!isLoading) {
            keyboardManager?.hide()
            onCancelClicked()
        }
    }
}
