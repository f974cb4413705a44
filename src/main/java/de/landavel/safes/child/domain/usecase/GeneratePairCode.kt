/*
 * Requests a pairing code for a child by passing the parameter straight to the repository, with
 * the ErrorHandler handed on to the UseCase base class.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GeneratePairCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : UseCase<GeneratePairCodeParam, de.landavel.safes.child.domain.model.GeneratePairCode>(errorHandler) {

    /**
     * The inferred return type of generatePairCode must fit the domain GeneratePairCode model
     * named in the supertype.
     */
    override suspend fun execute(param: GeneratePairCodeParam) = childRepository.generatePairCode(param)
}
