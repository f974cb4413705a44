/*
 * Forwards a category block toggle to the web repository for whichever child and device are
 * current, with errors going to the base use case's error handler.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Inject

class ToggleCategoryBlockState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: WebRepository,
    private val childRepository: ChildRepository
) : UseCase<ToggleCategoryBlockStateParam, Unit>(errorHandler) {

    override suspend fun execute(param: ToggleCategoryBlockStateParam) {
        // The current child and device are fetched on every run rather than stored, so a change of
        // current child takes effect on the next call.
        repository.toggleCategoryState(childRepository.getCurrentChildAndDevice().toDefaultChildParam(), param)
    }
}
