/*
 * Turns each Boolean from an upstream flow into a BiometricStatus by pairing it with the
 * repository's current biometric hardware state, then forwards the result to the wrapped
 * collector.
 */
package de.landavel.safes.profile.data.repository

import androidx.biometric.BiometricManager
import de.landavel.safes.profile.domain.model.BiometricStatus
import kotlinx.coroutines.flow.FlowCollector

class ProfileRepositoryImplBiometricStatusCollector(
    private val collector: FlowCollector<BiometricStatus>,
    private val repository: ProfileRepositoryImpl,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val status =
            when (repository.biometricHardwareState) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    // Only a successful hardware check lets the incoming Boolean decide the
                    // result: true gives Enabled, false gives Disabled.
                    if (value) BiometricStatus.Enabled else BiometricStatus.Disabled
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    BiometricStatus.NotAvailable
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    BiometricStatus.NotEnrolled
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    BiometricStatus.NotSupported
                }
                else -> {
                    // Any other BiometricManager code lands here instead of throwing.
                    BiometricStatus.Unknown
                }
            }

        collector.emit(status)
    }
}
