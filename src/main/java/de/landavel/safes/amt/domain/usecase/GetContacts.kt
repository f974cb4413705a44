/*
 * Suspending use case that returns the contact list of the currently selected child. It looks up
 * the current child and device, maps them to the default child parameter, and hands that to the
 * AMT repository, whose list it returns unchanged.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class GetContacts @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: AmtRepository,
) : UseCase<Unit, List<Contact>>(errorHandler) {
    override suspend fun execute(param: Unit): List<Contact> {
        val params = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.getContacts(params)
    }
}
