/*
 * Turns the repository's current child-and-device flow into a stream of that child's connection
 * states, for consumers that only need the state value.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.model.ChildConnectionState
import de.landavel.safes.child.domain.repository.ChildRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

class CurrentChildConnectionStateStream @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : FlowUseCase<Unit, ChildConnectionState>(errorHandler) {

    override fun execute(param: Unit): Flow<ChildConnectionState> =
        childRepository.currentChildAndDevice().filterNotNull().transformLatest {
            emitAll(
                childRepository.childConnectionStatus(
                    it.toDefaultChildParam()
                ).map { state -> state.connectionState }
            )
        }
}
