/*
 * Prepares a place to write a child's avatar: the repository creates a temporary file, and that
 * path is then used to open a stream for saving.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import java.io.OutputStream
import javax.inject.Inject

class GetChildAvatarOutputStream @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, Pair<String, OutputStream?>>(errorHandler) {

    override suspend fun execute(param: Unit): Pair<String, OutputStream?> {
        // The path has to exist before saveChildAvatar can use it.
        val path = repository.createTempFileForChildAvatar()
        // The caller gets both the path and the stream, which may be null.
        return path to repository.saveChildAvatar(path)
    }
}
