/*
 * Reacts to each Unit signal from an upstream flow by reading the premium and in-school flags from
 * the parent repository and refreshing family channel info, school channel info, both, or neither.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class ObservePubnubChannelMemberChangeCollector constructor(
    private val chatRepository: ChatRepositoryImpl
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val isPremium = chatRepository.parentRepository.getIsPremium()
        val isExistInSchool = chatRepository.parentRepository.getIsExistInSchool()
        // With both flags set, family info is fetched before school info; with neither set,
        // nothing is fetched.
        if (isPremium && isExistInSchool) {
            chatRepository.fetchFamilyChannelsNeededInfo()
            chatRepository.fetchSchoolChannelsNeededInfo()
        } else if (isPremium) {
            chatRepository.fetchFamilyChannelsNeededInfo()
        } else if (isExistInSchool) {
            chatRepository.fetchSchoolChannelsNeededInfo()
        }
    }
}
