/*
 * Validates a mobile one-time code through AuthRepository, then stores the returned token and
 * refreshes local child and parent data before returning the unchanged result. Inside `also` the
 * steps run in sequence: token save, then children, then the parent profile.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtp
import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtpParam
import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class MobileValidateCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository,
    private val credentialRepository: CredentialRepository,
    private val parentRepository: ParentRepository,
    private val childRepository: ChildRepository
) : UseCase<MobileValidateOtpParam, MobileValidateOtp>(
    errorHandler = errorHandler
) {
    override suspend fun execute(param: MobileValidateOtpParam): MobileValidateOtp {
        return repository
            .mobileValidateCode(param)
            .also { otp ->
                credentialRepository.saveAccessToken(otp.token)

                // Both fetches start only after the token save has finished. An exception in any
                // of the three steps skips the remaining ones and propagates, so the validated
                // result is not returned.
                childRepository.getChildrenAndStoreData()
                parentRepository.getMeAndStoreData()
            }
    }
}
