/*
 * Forwards to the repository's getMeAndStoreData and returns its Boolean unchanged, whereas
 * FetchData ignores that result.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class GetMeAndStoreData @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<Unit, Boolean>(errorHandler) {

    override suspend fun execute(param: Unit): Boolean = repository.getMeAndStoreData()
}
