/*
 * Turns an Int callback into two steps, ignoring the Int: hide the software keyboard if a
 * controller exists, then run the cancel action.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

import androidx.compose.ui.platform.SoftwareKeyboardController

private class HideKeyboardAndCancel(
    private val keyboardManager: SoftwareKeyboardController?,
    private val onCancelClicked: () -> Unit
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        keyboardManager?.hide()
        onCancelClicked()
    }
}
