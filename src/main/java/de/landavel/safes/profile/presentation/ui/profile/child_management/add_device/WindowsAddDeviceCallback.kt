/*
 * Forwards each child id it is invoked with, unchanged, to navigateToWindowsAddDevice, so callers
 * can hold it as a plain function.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

internal class WindowsAddDeviceCallback(
    private val navigateToWindowsAddDevice: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(childId: String) {
        navigateToWindowsAddDevice.invoke(childId)
    }
}
