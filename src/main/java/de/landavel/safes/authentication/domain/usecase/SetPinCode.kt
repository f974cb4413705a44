/*
 * Sets the PIN code through the auth repository, then fetches and stores the children list and the
 * parent's own profile again, so both are reloaded after the change. The caller receives the
 * result from setPinCode unchanged.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCodeParam
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCode as SetPinCodeModel
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class SetPinCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository,
    private val authRepository: AuthRepository
) : UseCase<SetPinCodeParam, SetPinCodeModel>(errorHandler) {
    override suspend fun execute(param: SetPinCodeParam): SetPinCodeModel {
        val result = authRepository.setPinCode(param)
        childRepository.getChildrenAndStoreData()
        // The Boolean this returns is not checked here, so the outcome of the profile refresh does
        // not change what execute returns.
        parentRepository.getMeAndStoreData()

        return result
    }
}
