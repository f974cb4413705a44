package de.landavel.safes.parent.data.repository

import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.parent.domain.repository.ParentRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream preferences snapshot to the "setup completed" flag; a missing value counts as false.
 */
internal class IsSetupPinCodeCompletedMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    /**
     * Upstream must emit Preferences, and null or other types throw. A key that was never written
     * reads as false.
     */
    override suspend fun emit(value: Any?) {
        (value as Preferences)[ParentRepository.setupCompletedPreferenceKey].let {
            collector.emit(it ?: false)
        }
    }
}
