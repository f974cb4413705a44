/*
 * Sets a new password through AuthRepository, then refreshes stored child data and the parent
 * profile before returning the repository result unchanged.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPasswordParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class ResetPassword @Inject constructor(
    errorHandler: ErrorHandler,
    private val authRepository: AuthRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository
) : UseCase<ResetPasswordParam, de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPassword>(errorHandler) {
    override suspend fun execute(param: ResetPasswordParam): de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPassword {
        return authRepository
            .resetPassword(param)
            .also {
                // Unlike MobileValidateCode, no token is saved here. The refresh runs only after
                // resetPassword returns, child data first. If either fetch throws, the exception
                // propagates and the reset result is discarded, even though resetPassword already
                // returned.
                childRepository.getChildrenAndStoreData()
                parentRepository.getMeAndStoreData()
            }
    }
}
