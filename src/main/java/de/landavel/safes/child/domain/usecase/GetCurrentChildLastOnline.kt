/*
 * Takes no input and returns the current child's last-online value straight from the child
 * repository as a nullable string, with no mapping or checks here.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetCurrentChildLastOnline @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, String?>(errorHandler) {

    override suspend fun execute(param: Unit): String? {
        return repository.getCurrentChildLastOnline()
    }
}
