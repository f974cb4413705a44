/*
 * Asks the repository to create a temporary file for a child avatar and returns the String it
 * produces; the Unit param carries no data.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlin.Unit

class CreateTempFileForChildAvatar @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository,
) : UseCase<Unit, String>(errorHandler) {

    override suspend fun execute(param: Unit): String {
        // The String is returned exactly as the repository gives it, with no checks or changes
        // here.
        return repository.createTempFileForChildAvatar()
    }
}
