/*
 * Wraps the repository's visibility flow as a FlowUseCase that takes no parameter, passing the
 * injected ErrorHandler on to the base class.
 */
package de.landavel.safes.home.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.home.domain.repository.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChatAnnouncementVisibility @Inject constructor(
    private val repository: HomeRepository,
    errorHandler: ErrorHandler
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * Hands back the repository flow as is, with no mapping, filtering or default value added
     * here.
     */
    override fun execute(param: Unit): Flow<Boolean> = repository.chatAnnouncementVisibility()
}
