/*
 * Forwards a free-text query to the location repository and returns its matching LocationSearch
 * results.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.location.domain.model.LocationSearch
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject

class SearchLocation @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: LocationRepository
) : UseCase<String, List<LocationSearch>>(errorHandler) {
    override suspend fun execute(param: String): List<LocationSearch> =
        repository.getLocationSearch(param)
}
