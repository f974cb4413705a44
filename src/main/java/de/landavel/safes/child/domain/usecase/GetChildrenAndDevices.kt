/*
 * Returns the children, each paired with its device, as a list straight from the repository; the
 * Unit parameter carries nothing and only satisfies the UseCase signature.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetChildrenAndDevices @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) : UseCase<Unit, List<ChildAndDevice>>(errorHandler) {

    override suspend fun execute(param: Unit) = repository.getChildrenAndDevices()
}
