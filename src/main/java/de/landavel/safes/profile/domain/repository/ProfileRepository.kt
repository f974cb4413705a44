/*
 * Declares the profile operations the use cases call: biometric settings, family sharing
 * (families, invitations, pending users, member permissions, logs), device features and avatar
 * files. Most operations are one-shot suspending calls, while biometricStatus and childSetup
 * return flows that can keep emitting. The biometric flag sits under a DataStore preferences key
 * declared in the companion.
 */
package de.landavel.safes.profile.domain.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import de.landavel.safes.profile.domain.model.BiometricStatus
import de.landavel.safes.profile.domain.model.ChildSetup
import de.landavel.safes.profile.domain.model.device_onboarding.DeviceFeature
import de.landavel.safes.profile.domain.model.parentsharing.DeleteMemberParam
import de.landavel.safes.profile.domain.model.parentsharing.DeletePendingUserParam
import de.landavel.safes.profile.domain.model.parentsharing.Family
import de.landavel.safes.profile.domain.model.parentsharing.InviteMember
import de.landavel.safes.profile.domain.model.parentsharing.InviteMemberParam
import de.landavel.safes.profile.domain.model.parentsharing.Logs
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser
import de.landavel.safes.profile.domain.model.parentsharing.UpdateMemberPermissionParam

import java.io.OutputStream

import kotlinx.coroutines.flow.Flow

@Suppress("DEPRECATION")
interface ProfileRepository {
    /**
     * One-shot read of the biometric state, whereas biometricStatus below delivers the same type
     * as a stream.
     */
    suspend fun getBiometricStatus(): BiometricStatus
    suspend fun setBiometricAuthenticationEnabled(enabled: Boolean)
    suspend fun removeBiometricPreferenceKey()
    suspend fun createFamily(name: String): Family
    suspend fun getFamilyList(): List<Family>
    suspend fun getPendingParents(): List<PendingUser>
    suspend fun inviteMember(param: InviteMemberParam): InviteMember
    suspend fun resendInvitation(param: InviteMemberParam): InviteMember
    suspend fun deleteFamilyMember(param: DeleteMemberParam)
    suspend fun deletePendingMember(param: DeletePendingUserParam)
    suspend fun updateMemberPermission(param: UpdateMemberPermissionParam)
    suspend fun getLogs(): List<Logs>
    fun biometricStatus(): Flow<BiometricStatus>
    /**
     * Deprecated in favour of the child module, so callers must suppress the warning, as the
     * ChildSetup use case does.
     */
    @Deprecated("Use child module one")
    fun childSetup(): Flow<ChildSetup>
    suspend fun getDeviceFeatures(): DeviceFeature
    suspend fun saveAvatar(uri: String): OutputStream
    suspend fun createTempFileForAvatar(): String
    suspend fun removeAvatarTempFiles()

    companion object {
        // Boolean preferences key named "biometric", kept in the companion so implementations and
        // callers can share one entry.
        val biometricEnabledPreferencesKey: Preferences.Key<Boolean> = booleanPreferencesKey("biometric")
    }
}
