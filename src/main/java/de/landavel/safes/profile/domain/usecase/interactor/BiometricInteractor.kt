/*
 * Groups three biometric use cases into one injectable holder with no logic, and callers invoke
 * each one through its public property.
 */
package de.landavel.safes.profile.domain.usecase.interactor

import de.landavel.safes.profile.domain.usecase.BiometricStatus
import de.landavel.safes.profile.domain.usecase.ChangeBiometricEnabled
import de.landavel.safes.profile.domain.usecase.GetBiometricStatus
import javax.inject.Inject

class BiometricInteractor @Inject constructor(
    val getStatus: GetBiometricStatus,
    val status: BiometricStatus,
    val changeEnabled: ChangeBiometricEnabled
)
