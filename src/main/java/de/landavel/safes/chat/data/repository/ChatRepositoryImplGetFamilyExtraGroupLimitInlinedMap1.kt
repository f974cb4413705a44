/*
 * Exposes a Preferences flow as a flow of integers. Each collect subscribes to the upstream once
 * and passes every snapshot through the mapping collector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRepositoryImplGetFamilyExtraGroupLimitInlinedMap1(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ChatRepositoryImplGetFamilyExtraGroupLimitInlinedMap12(collector))
    }
}
