/*
 * Turns each emitted list of ChannelMemberEntity into a list of ChannelMember and forwards it
 * downstream as a single emission.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.chat.data.repository.mapper.toChannelMember
import de.landavel.safes.chat.domain.model.ChannelMember
import kotlinx.coroutines.flow.FlowCollector

class ChannelMembersCollector(
    private val collector: FlowCollector<List<ChannelMember>>,
) : FlowCollector<List<ChannelMemberEntity>> {
    override suspend fun emit(value: List<ChannelMemberEntity>) {
        // map keeps order and size, so an empty upstream list is forwarded as an empty list.
        collector.emit(value.map {
            it.toChannelMember()
        })
    }
}
