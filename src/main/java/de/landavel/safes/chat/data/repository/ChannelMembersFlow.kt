/*
 * Wraps a flow of member entity lists; every collect call runs the wrapped flow through a new
 * ChannelMembersCollector, so downstream sees one domain member list per upstream list.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.chat.domain.model.ChannelMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelMembersFlow(
    private val flow: Flow<List<ChannelMemberEntity>>,
) : Flow<List<ChannelMember>> {
    override suspend fun collect(
        collector: FlowCollector<List<ChannelMember>>
    ) {
        flow.collect(ChannelMembersCollector(collector))
    }

}
