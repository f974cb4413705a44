/*
 * Signs in a mobile user by passing the sign-in parameters straight to AuthRepository and
 * returning its result, with no storage step of its own.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignInParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

/**
 * The returned model has the same name as this class, so it is written fully qualified in the
 * supertype and in execute to avoid the clash.
 */
class MobileSignIn @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : UseCase<MobileSignInParam, de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignIn>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: MobileSignInParam): de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignIn {
        return repository.mobileSignIn(param = param)
    }
}
