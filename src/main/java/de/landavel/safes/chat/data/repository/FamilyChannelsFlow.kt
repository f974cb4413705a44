/*
 * Turns a flow of nullable channel entities into a flow of domain chat channels. Each collect
 * subscribes to the upstream and forwards every list through FamilyChannelsFlowCollector for
 * conversion.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FamilyChannelsFlow(
    private val upstream: Flow<List<ChannelEntity?>>,
) : Flow<List<ChatChannel>> {
    override suspend fun collect(collector: FlowCollector<List<ChatChannel>>) {
        upstream.collect(FamilyChannelsFlowCollector(collector))
    }
}
