/*
 * Use case that forwards an invitation parameter to the profile repository's resend call and
 * returns the repository's InviteMember result unchanged.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.parentsharing.InviteMemberParam
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class ResendInvitationCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val profileRepository: ProfileRepository
) : UseCase<InviteMemberParam, de.landavel.safes.profile.domain.model.parentsharing.InviteMember>(errorHandler) {

    /**
     * Nothing is validated or mapped here, so checks on the parameter and any failure come from
     * the repository.
     */
    override suspend fun execute(param: InviteMemberParam): de.landavel.safes.profile.domain.model.parentsharing.InviteMember {
        return profileRepository.resendInvitation(param)
    }
}
