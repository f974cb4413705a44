/*
 * Applies a web exception block state request to the current child and device by handing it to the
 * repository's exception update call; nothing is returned.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.ToggleWebExceptionBlockStateParam
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Inject

class ToggleExceptionBlockState @Inject constructor(
    errorHandler: ErrorHandler,
    private val webRepository: WebRepository,
    private val childRepository: ChildRepository
) : UseCase<ToggleWebExceptionBlockStateParam, Unit>(errorHandler) {

    override suspend fun execute(param: ToggleWebExceptionBlockStateParam) {
        // The child context is looked up on each call and converted to the default child parameter
        // before the request is passed on unchanged.
        webRepository.updateWebException(childRepository.getCurrentChildAndDevice().toDefaultChildParam(), param)
    }
}
