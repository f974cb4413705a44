/*
 * An injectable class built from an error handler and a child repository; it declares no members
 * of its own.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetCurrentChildDevicePlatform @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ChildRepository
) {

}
