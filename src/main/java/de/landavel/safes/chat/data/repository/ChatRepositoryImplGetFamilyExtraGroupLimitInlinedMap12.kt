/*
 * Maps each Preferences snapshot to its allowedFamilyExtraGroupsCount entry and emits that value
 * downstream.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.parent.domain.repository.ParentRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRepositoryImplGetFamilyExtraGroupLimitInlinedMap12(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the key emits 0, so collectors always receive a number.
        downstream.emit(value[ParentRepository.allowedFamilyExtraGroupsCount] ?: 0)
    }
}
