/*
 * Sends a member invitation by passing the InviteMemberParam to the profile repository. It returns
 * the repository's InviteMember model.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.profile.domain.model.parentsharing.InviteMemberParam
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class InviteMember @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ProfileRepository,
) : UseCase<InviteMemberParam, de.landavel.safes.profile.domain.model.parentsharing.InviteMember>(errorHandler) {

    override suspend fun execute(param: InviteMemberParam): de.landavel.safes.profile.domain.model.parentsharing.InviteMember =
        repository.inviteMember(param)
}
