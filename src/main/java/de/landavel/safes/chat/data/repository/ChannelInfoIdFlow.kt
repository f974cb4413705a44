/*
 * Exposes a flow of ChannelEntity as a flow of ChatChannel; each collect call collects the wrapped
 * flow through a fresh ChannelInfoIdCollector, so conversion happens per emission.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelInfoIdFlow(
    private val flow: Flow<ChannelEntity>,

    ) : Flow<ChatChannel> {
    override suspend fun collect(
        collector: FlowCollector<ChatChannel>
    ) {
        flow.collect(ChannelInfoIdCollector(collector))
    }

}
