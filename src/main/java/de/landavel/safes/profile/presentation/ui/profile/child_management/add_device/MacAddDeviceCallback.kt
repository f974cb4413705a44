/*
 * Is itself a (String) -> Unit whose invoke forwards the child id unchanged to the injected
 * navigateToMacAddDevice function.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

internal class MacAddDeviceCallback(
    private val navigateToMacAddDevice: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(childId: String) {
        navigateToMacAddDevice.invoke(childId)
    }
}
