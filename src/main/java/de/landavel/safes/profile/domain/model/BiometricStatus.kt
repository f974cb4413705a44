/*
 * Closed set of biometric states as singleton objects, so a when over them needs no else branch.
 */
package de.landavel.safes.profile.domain.model

sealed class BiometricStatus {
    object Enabled : BiometricStatus()
    object Disabled : BiometricStatus()
    object NotEnrolled : BiometricStatus()
    object NotAvailable : BiometricStatus()
    object NotSupported : BiometricStatus()
    object Unknown : BiometricStatus()
}
