/*
 * Prepares a place to write a parent avatar by creating a temp file path, opening an OutputStream
 * on it and returning both as a Pair.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import java.io.OutputStream
import javax.inject.Inject

class GetParentAvatarOutputStream @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<Unit, Pair<String, OutputStream>>(errorHandler) {

    override suspend fun execute(param: Unit): Pair<String, OutputStream> {
        // The stream is opened on this path, so creating it must come first; the stream is not
        // closed here, so closing it falls to the caller.
        val path = repository.createTempFileForChildAvatar()
        return Pair(path, repository.saveParentAvatar(path))
    }
}
