/*
 * A use case that reformats a compact six-character version name into dotted form before asking
 * the repository for the update status.
 */
package de.landavel.safes.update.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.update.domain.model.UpdateStatus
import de.landavel.safes.update.domain.model.UpdateStatusParam
import de.landavel.safes.update.domain.repository.UpdateRepository

import javax.inject.Inject

class GetUpdateStatus @Inject constructor(
    private val repository: UpdateRepository,
    errorHandler: ErrorHandler,
) : UseCase<UpdateStatusParam, UpdateStatus>(errorHandler) {

    /**
     * Only the length decides, so any six characters are split into the first, the second and the
     * remainder.
     */
    override suspend fun execute(param: UpdateStatusParam): UpdateStatus {
        // A six-character version such as "123456" becomes "1.2.3456"
        val versionName =
            if (param.versionName.length == 6) {
                "${param.versionName[0]}.${param.versionName[1]}.${param.versionName.substring(2)}"
            } else {
                // Any other length, including empty, is sent unchanged, so "1.2.3" or "12345"
                // reach the repository as given.
                param.versionName
            }
        return repository.getUpdateStatus(versionName)
    }
}
