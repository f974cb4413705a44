/*
 * Adapts a flow of nullable ChannelEntity lists into a flow of ChatChannel lists by handing each
 * collector to SchoolChannelsMapCollector.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.domain.model.ChatChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SchoolChannelsFlow(private val flow: Flow<List<ChannelEntity?>>) : Flow<List<ChatChannel>> {
    override suspend fun collect(collector: FlowCollector<List<ChatChannel>>) {
        // Collection is cold and per collector: each call starts a new collection of the wrapped
        // flow.
        flow.collect(SchoolChannelsMapCollector(collector))
    }
}
