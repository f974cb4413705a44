/*
 * Sets a password by forwarding SetPasswordParam to AuthRepository and returning its result,
 * without storing tokens or refreshing data.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.set_password.SetPasswordParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import javax.inject.Inject

/**
 * The result model is also named SetPassword, hence the fully qualified type in the supertype and
 * in execute.
 */
class SetPassword @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : UseCase<SetPasswordParam, de.landavel.safes.authentication.domain.model.set_password.SetPassword>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: SetPasswordParam): de.landavel.safes.authentication.domain.model.set_password.SetPassword {
        return repository.setPassword(param)
    }
}
