/*
 * Removes the black/white list entry for one app, scoped to whichever child and device the child
 * repository reports as current.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Inject

class DeleteBlackWhiteList @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository,
    private val childRepository: ChildRepository
) : UseCase<String, Unit>(errorHandler) {
    /**
     * param is the app id; the current child is looked up on each call, not cached at
     * construction.
     */
    override suspend fun execute(param: String) {
        repository.removeBlackWhiteList(
            defaultChildParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            appId = param
        )
    }
}
