/*
 * Clears data across four repositories in a fixed order. Avatar temp files and the biometric key
 * are removed first, inside runCatching, so a failure there is dropped. The chat, parent and
 * credential steps are not wrapped, so the first one that throws stops every step after it.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.chat.domain.repository.ChatRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Inject

/**
 * Removes all data (Parent, Credential, Chat), the biometric preference key and all temp files (e.g avatar)
 * */
class RemoveAllData @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
    private val profileRepository: ProfileRepository,
    private val credentialRepository: CredentialRepository,
    private val chatRepository: ChatRepository,
) : UseCase<Unit, Unit>(errorHandler) {

    override suspend fun execute(param: Unit) {
        // Exceptions in this block are swallowed. If removing the temp files throws, removing the
        // biometric key is skipped as well.
        runCatching {
            profileRepository.removeAvatarTempFiles()
            profileRepository.removeBiometricPreferenceKey()
        }
        chatRepository.terminatePubnub()
        chatRepository.removeAllData()
        chatRepository.unregisterPubnubFcm()
        chatRepository.removeAllTempTokens()
        parentRepository.removeAllParentData()
        credentialRepository.removeAllData()
    }
}
