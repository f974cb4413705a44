/*
 * Rebuilds chat state for each new token: it initializes the controller for the current parent,
 * clears local data, replaces stored channel permissions read from the token, and refreshes
 * last-seen data. It then fetches the channel info the parent's plan allows and clears the
 * initializing flag.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.FlowCollector

class PubnubTokenCollector(private val chatRepository: ChatRepositoryImpl) : FlowCollector<String> {

    override suspend fun emit(value: String) {

        println("ScopeDebug: New token received")

        val parent = chatRepository.parentRepository.getCurrentParent()
        val parentId = parent?.parentId
        // Without a parent or parent id the controller is not initialized, but the clearing and
        // fetching below still run.
        if (parent != null && parentId != null) {
            chatRepository.pubnubController.initialize(value, parentId)
        }

        chatRepository.removeAllData()

        val listOfPermission =
            chatRepository.pubnubController.getChannelsPermissionFromToken(value)
        // An empty permission list keeps the stored permissions instead of wiping them.
        if (listOfPermission.isNotEmpty()) {
            chatRepository.channelPermissionDao.removeAndInsertAll(listOfPermission)
        }

        chatRepository.fetchChannelsLastSeen()

        // Family channels need premium, school channels need school membership
        val isPremium = chatRepository.parentRepository.getIsPremium()
        val isExistInSchool = chatRepository.parentRepository.getIsExistInSchool()
        if (isPremium && isExistInSchool) {
            chatRepository.fetchFamilyChannelsNeededInfo()
            chatRepository.fetchSchoolChannelsNeededInfo()
        } else if (isPremium) {
            chatRepository.fetchFamilyChannelsNeededInfo()
        } else if (isExistInSchool) {
            chatRepository.fetchSchoolChannelsNeededInfo()
        }

        // Reached only after every fetch above has returned.
        chatRepository.isPubnubInitializing = false
    }
}
