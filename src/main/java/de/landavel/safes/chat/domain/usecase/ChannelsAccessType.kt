/*
 * Derives one ChannelAccessType from the premium status, school membership and messaging-access
 * flags. It recomputes on every emission of any source and re-emits only when the resulting type
 * changes.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.chat.domain.model.ChannelAccessType
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ChannelsAccessType @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository,
    private val accessRepository: AccessRepository,
) : FlowUseCase<Unit, ChannelAccessType>(errorHandler) {

    /**
     * combine waits until each of the three flows has emitted once, then reruns the block with the
     * latest value from each.
     */
    override fun execute(param: Unit): Flow<ChannelAccessType> =
        combine(
            repository.isPremium(),
            repository.isExistInSchool(),
            accessRepository.messagingAccess(),
        ) { isPremium, isSchool, result ->
            val isPrem = isPremium ?: false
            val isExist = isSchool ?: false
            val familyChat = result.getFamilyChat
            val schoolChat = result.getSchoolChat
            // Branches are checked in order; premium, in school, familyChat true and schoolChat
            // false fails all three branches and falls to Forbidden.
            when {
                isPrem && isExist && familyChat && schoolChat -> ChannelAccessType.SchoolFamily
                isPrem && !isExist && familyChat -> ChannelAccessType.Family
                !isPrem && isExist && schoolChat -> ChannelAccessType.School
                else -> ChannelAccessType.Forbidden
            }
        }.distinctUntilChanged()
}
