/*
 * Wraps an injected string callback and, when invoked with a child id, passes it unchanged to that
 * callback.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

internal class AndroidAddDeviceCallback(
    private val navigateToAndroidAddDevice: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(childId: String) {
        navigateToAndroidAddDevice.invoke(childId)
    }
}
