/*
 * For each preferences snapshot, forwards the stored parent-name-visit flag to the wrapped
 * collector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.chat.domain.repository.ChatRepository

import kotlinx.coroutines.flow.FlowCollector

class ParentNameSheetFirstVisitFlowCollector constructor(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields true, so a fresh store, or one cleared by RemoveAllTempTokensEdit,
        // reads as true.
        val result = value[ChatRepository.parentNameVisitPreferenceKey] ?: true
        collector.emit(result)
    }
}
