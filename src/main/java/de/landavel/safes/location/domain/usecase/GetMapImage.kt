/*
 * Asks the location repository for a map image of the given coordinates and returns it as a
 * String, with no child lookup involved.
 */
package de.landavel.safes.location.domain.usecase

import com.google.android.gms.maps.model.LatLng
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject

class GetMapImage @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: LocationRepository,
) : UseCase<LatLng, String>(errorHandler) {
    /**
     * The LatLng is forwarded unchanged, and no range check happens here.
     */
    override suspend fun execute(param: LatLng): String = repository.getMapImage(param)
}
