/*
 * Adds a domain exception for the current child. Execute resolves the current child and device,
 * maps them with toDefaultChildParam, and passes them with the caller's AddWebExceptionParam to
 * WebRepository, returning the WebRule it gets back.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.AddWebExceptionParam
import de.landavel.safes.web.domain.model.WebRule
import de.landavel.safes.web.domain.repository.WebRepository
import javax.inject.Inject

class AddDomainException @Inject constructor(
    errorHandler: ErrorHandler,
    private val webRepository: WebRepository,
    private val childRepository: ChildRepository,
) : UseCase<AddWebExceptionParam, WebRule>(errorHandler) {
    override suspend fun execute(
        param: AddWebExceptionParam
    ): WebRule {
        // Fetched on every run, so a failed lookup stops execute before addDomainException is
        // called.
        val child = childRepository.getCurrentChildAndDevice()
        return webRepository.addDomainException(child.toDefaultChildParam(), param)
    }
}
