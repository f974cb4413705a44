/*
 * Streams child setup values from the repository's deprecated flow and refreshes the children
 * through the child repository each time a value is emitted.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.profile.domain.repository.ProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ChildSetup @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository,
    private val childRepository: ChildRepository

) : FlowUseCase<Unit, de.landavel.safes.profile.domain.model.ChildSetup>(errorHandler) {
    override fun execute(param: Unit): Flow<de.landavel.safes.profile.domain.model.ChildSetup> =
        @Suppress("DEPRECATION")
        repository.childSetup().onEach {
            // onEach runs this before passing the value on, so a failure here ends the flow before
            // the collector sees that value.
            childRepository.getChildrenAndStoreData()
        }
}
