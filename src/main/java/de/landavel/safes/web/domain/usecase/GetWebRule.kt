/*
 * Loads the web rule for the current child and device. It suspends once to look up the current
 * child and device, then makes one repository call with the derived child param and returns that
 * result as is.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.WebRule
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Inject

class GetWebRule @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: WebRepository,
    private val childRepository: ChildRepository
) : UseCase<Unit, WebRule>(errorHandler) {

    override suspend fun execute(param: Unit): WebRule {
        return repository.getRule(childRepository.getCurrentChildAndDevice().toDefaultChildParam())
    }
}
