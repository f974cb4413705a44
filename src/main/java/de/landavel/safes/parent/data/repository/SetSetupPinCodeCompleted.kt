package de.landavel.safes.parent.data.repository

import androidx.datastore.preferences.core.MutablePreferences

import de.landavel.safes.parent.domain.repository.ParentRepository

/**
 * Marks or un-marks the PIN-code setup flow as completed in DataStore preferences.
 *
 * @param isCompleted new value for [ParentRepository.setupCompletedPreferenceKey].
 */
internal fun MutablePreferences.setSetupPinCodeCompleted(isCompleted: Boolean) {
    // False is written explicitly rather than removing the key. Readers treat an absent key the
    // same as false.
    this[ParentRepository.setupCompletedPreferenceKey] = isCompleted
}
