/*
 * Reads the full Parent through getParent and returns only its email and phone as AccountData.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.model.AccountData
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class GetAccounts @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<Unit, AccountData>(errorHandler) {

    override suspend fun execute(param: Unit): AccountData {
        // let builds the AccountData from the fetched Parent, and no other Parent field is carried
        // over.
        return repository.getParent().let {
            AccountData(
                email = it.email,
                phone = it.phone
            )
        }
    }
}
