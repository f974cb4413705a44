/*
 * Sends the opposite of the captured checked flag to onCheckChanged, but only if enabled.
 */
package de.landavel.safes.base.presentation.ui.component

internal class BaseRadioButtonToggleAction3(
    private val enabled: Boolean,
    private val onCheckChanged: (Boolean) -> Unit,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        if (enabled) onCheckChanged(!checked)
    }
}
