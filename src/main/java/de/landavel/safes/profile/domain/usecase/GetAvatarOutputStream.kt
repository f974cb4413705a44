/*
 * Gives callers a file name and an open output stream for writing avatar data, both taken from the
 * profile repository.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.repository.ProfileRepository
import java.io.OutputStream
import javax.inject.Inject

class GetAvatarOutputStream @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository,
) : UseCase<Unit, Pair<String, OutputStream>>(errorHandler) {

    override suspend fun execute(param: Unit): Pair<String, OutputStream> {
        val fileName = repository.createTempFileForAvatar()
        // The name from the temp-file step is passed to saveAvatar and is also returned first in
        // the pair. The stream is not closed here, so closing it is left to the caller.
        return fileName to repository.saveAvatar(fileName)
    }
}
