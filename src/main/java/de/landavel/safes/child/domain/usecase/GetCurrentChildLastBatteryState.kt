/*
 * Looks up the current child's last battery state in two steps: it fetches the current child and
 * device, builds the default child parameter from that pair, and queries the battery state with
 * it.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.model.CurrentChildLastBatteryState
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetCurrentChildLastBatteryState @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, CurrentChildLastBatteryState>(errorHandler) {
    override suspend fun execute(param: Unit): CurrentChildLastBatteryState {
        // The battery query cannot start until this call returns, because its parameter is built
        // from this result.
        val childAndDevice = repository.getCurrentChildAndDevice()
        val childParam = childAndDevice.toDefaultChildParam()
        return repository.getCurrentChildLastBatteryState(childParam)
    }

}
