/*
 * Callback that forwards to the supplied navigation lambda only when adding is allowed.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

internal class AddParentAction(
    private val isAddAvailable: Boolean,
    private val navigateToAddParent: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // When false, invoking this does nothing.
        if (isAddAvailable) {
            navigateToAddParent()
        }
    }
}
