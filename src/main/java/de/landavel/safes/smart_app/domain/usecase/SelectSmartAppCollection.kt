/*
 * Selects either a single app or a whole collection from one id, depending on whether the
 * repository lists any app ids for it.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Inject

class SelectSmartAppCollection @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository
) : UseCase<String, Unit>(errorHandler) {
    override suspend fun execute(param: String) {
        val ids = repository.getCollectionAppIds(param)
        // An empty list means param is taken as an app id.
        if (ids.isEmpty()) repository.selectApp(param)
        else repository.selectCollection(param)
    }
}
