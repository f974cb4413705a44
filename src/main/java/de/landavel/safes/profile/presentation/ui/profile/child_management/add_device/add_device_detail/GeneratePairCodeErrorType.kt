/*
 * A sealed set of pair-code generation failures: the max-device case and every other case.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

sealed class GeneratePairCodeErrorType {
    object MaxDeviceError: GeneratePairCodeErrorType()

    object OtherError: GeneratePairCodeErrorType()
}
