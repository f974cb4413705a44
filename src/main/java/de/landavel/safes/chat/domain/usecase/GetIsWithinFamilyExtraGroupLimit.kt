/*
 * Use case that reports whether another family extra group may be created, and how many are
 * allowed, by asking the repository.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.model.FamilyExtraGroupLimit
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Inject

class GetIsWithinFamilyExtraGroupLimit @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChatRepository
) : UseCase<Unit, FamilyExtraGroupLimit>(errorHandler) {

    /**
     * The answer is true only while the stored group count is strictly below the allowed count
     * read from the DataStore.
     */
    override suspend fun execute(param: Unit): FamilyExtraGroupLimit =
        repository.getFamilyExtraGroupLimit()
}
