/*
 * Deletes a domain exception for the current child. Execute fetches the current child and device,
 * maps them to a DefaultChildParam and passes that with the DeleteWebExceptionParam to
 * WebRepository, returning nothing.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.DeleteWebExceptionParam
import de.landavel.safes.web.domain.repository.WebRepository
import javax.inject.Inject

class DeleteDomainException @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val webRepository: WebRepository,
) : UseCase<DeleteWebExceptionParam, Unit>(errorHandler) {
    override suspend fun execute(
        param: DeleteWebExceptionParam
    ) {
        // Resolved on every call, so the deletion targets whichever child is current at that
        // moment.
        val child = childRepository.getCurrentChildAndDevice()
        webRepository.deleteDomainException(child.toDefaultChildParam(), param)
    }
}
