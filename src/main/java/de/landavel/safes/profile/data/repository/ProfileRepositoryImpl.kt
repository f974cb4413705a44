/*
 * Implements the profile repository by combining app-local files, HTTP calls, a socket event
 * stream and a preferences DataStore. Avatar handling creates temp files in the app's files
 * directory, exposes them as FileProvider content URIs, opens write streams on those URIs, and
 * later deletes them by their shared name prefix. Each family-sharing method sends one request
 * through the injected client, decodes the JSON body into a response model and maps it to a domain
 * type. Device features go through the separate general client instead. The biometric setting is
 * stored as a boolean whose missing key reads as false, and the status flow is built from that
 * setting together with this repository.
 */
package de.landavel.safes.profile.data.repository

import android.content.Context
import android.net.Uri
import androidx.biometric.BiometricManager
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.network.data.socket.SocketEventManager
import de.landavel.safes.network.di.GeneralHttpClient
import de.landavel.safes.profile.data.DeviceOnboardingApi
import de.landavel.safes.profile.data.model.device_onboarding.DeviceOnboardingResponse
import de.landavel.safes.profile.data.model.parent_sharing.FamilyResponse
import de.landavel.safes.profile.data.model.parent_sharing.InviteMemberResponse
import de.landavel.safes.profile.data.model.parent_sharing.LogsResponse
import de.landavel.safes.profile.data.model.parent_sharing.PendingUserResponse
import de.landavel.safes.profile.data.repository.mapper.toChildSetup
import de.landavel.safes.profile.data.repository.mapper.toDeviceFeatures
import de.landavel.safes.profile.data.repository.mapper.toFamily
import de.landavel.safes.profile.data.repository.mapper.toInviteMember
import de.landavel.safes.profile.data.repository.mapper.toLogItem
import de.landavel.safes.profile.data.repository.mapper.toPendingUserList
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
import de.landavel.safes.profile.domain.repository.ProfileRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.url
import java.io.File
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ProfileRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val socketEventManager: SocketEventManager,
    private val client: HttpClient,
    @GeneralHttpClient private val generalClient: HttpClient,
    private val dataStore: DataStore<Preferences>
) : ProfileRepository {
    companion object {
        /**
         * Shared by avatar creation and cleanup, so changing it would leave files made under the
         * old prefix behind.
         */
        private const val TempAvatarPrefix = "temp_avatar_"
        /**
         * The authority becomes the package name plus "." plus this suffix, and it must match a
         * FileProvider declared in the manifest, or getUriForFile throws IllegalArgumentException.
         */
        private const val ProviderAuthoritySuffix = "fileprovider"
    }

    override suspend fun createTempFileForAvatar(): String {
        val authority = "${context.packageName}.$ProviderAuthoritySuffix"
        // The blocking disk call runs on the IO dispatcher. The empty suffix gives a name with no
        // extension (null would append ".tmp"), so the name is the prefix followed by random
        // digits.
        val newFile = withContext(Dispatchers.IO) {
            File.createTempFile(
                TempAvatarPrefix,
                "",
                File(context.filesDir.path)
            )
        }
        // The file's path must be covered by the provider's path configuration, otherwise this
        // throws. The caller receives the content URI as a string.
        return FileProvider.getUriForFile(context, authority, newFile).toString()
    }

    /**
     * The caller owns the returned stream and must close it for the written avatar bytes to be
     * flushed.
     */
    override suspend fun saveAvatar(uri: String): OutputStream =
        context.contentResolver.openOutputStream(Uri.parse(uri))!!

    override suspend fun removeAvatarTempFiles() {
        // listFiles returns null when the directory cannot be read, and the safe call then skips
        // cleanup. The delete results are ignored, so a file that cannot be removed stays without
        // notice.
        context.filesDir.listFiles { _, name ->
            name.startsWith(TempAvatarPrefix)
        }?.forEach { it.delete() }
    }

    @Deprecated(message = "Use child module one")
    override fun childSetup(): Flow<ChildSetup> {
        // Null events and events that do not parse are dropped, so only complete payloads are mapped.
        return socketEventManager.childSetup
            .filterNotNull()
            .let { ProfileRepositoryImplChildSetupParsedFlow(it) }
            .filterNotNull()
            .map { it.toChildSetup() }
    }

    override suspend fun createFamily(name: String): Family {
        // The URL comes from createFamilyBody, which receives the relative path, the request
        // builder and the name. If the body does not match FamilyResponse, body() throws.
        val familyResponse = client.post { url(createFamilyBody("parent/family/create", this, name)) }
            .body<FamilyResponse>()
        return familyResponse.toFamily()
    }

    /**
     * Each element is mapped on its own, so an empty server list yields an empty domain list.
     */
    override suspend fun getFamilyList(): List<Family> {
        return client.get { url(getFamilyListBody("parent/family/list", this)) }
            .body<List<FamilyResponse>>()
            .map { it.toFamily() }
    }

    override suspend fun inviteMember(param: InviteMemberParam): InviteMember {
        val inviteMemberResponse = client.post { url(InviteMemberPostConfig("parent/family/invite-member", this, param)) }
            .body<InviteMemberResponse>()
        return inviteMemberResponse.toInviteMember()
    }

    override suspend fun getPendingParents(): List<PendingUser> {
        // Unlike the other list calls, the whole list is converted at once by toPendingUserList.
        return client.get { url(GetPendingParentsUrlConfig("parent/family/get-pending-users", this)) }
            .body<List<PendingUserResponse>>()
            .toPendingUserList()
    }

    override suspend fun deleteFamilyMember(param: DeleteMemberParam) {
        // body<Unit>() reads the response without producing a value, and a decoding failure still
        // surfaces as an exception.
        client.delete { url(deleteFamilyMemberBody("parent/family/remove-member", this, param)) }
            .body<Unit>()
    }

    override suspend fun deletePendingMember(param: DeletePendingUserParam) {
        client.delete { url(deletePendingMemberBody("parent/family/remove-pending-users", this, param)) }
            .body<Unit>()
    }

    override suspend fun updateMemberPermission(param: UpdateMemberPermissionParam) {
        client.put { url(UpdateMemberPermissionPutBody("parent/family/update-member", this, param)) }
            .body<Unit>()
    }

    /**
     * Resending takes the same parameter type as inviteMember and maps the reply the same way.
     */
    override suspend fun resendInvitation(param: InviteMemberParam): InviteMember {
        val response = client.post { url(ResendInvitationPostConfig("parent/family/resend-invitation", this, param)) }
            .body<InviteMemberResponse>()
        return response.toInviteMember()
    }

    override suspend fun getLogs(): List<Logs> {
        // The server wraps the entries in LogsResponse, and only its logs field is mapped.
        return client.get { url(GetLogsUrlConfig("parent/family/audit-log/list", this)) }
            .body<LogsResponse>().logs
            .map { it.toLogItem() }
    }

    override suspend fun getDeviceFeatures(): DeviceFeature {
        // locales[0] is the highest-priority locale of the current configuration, and only its
        // language code (for example "de") is passed to the URL builder.
        val deviceLocate = context.resources.configuration.locales[0]
        return generalClient.get {
            url(DeviceOnboardingApi.getDeviceFeatures(deviceLocate.language))
        }.body<DeviceOnboardingResponse>()
            .toDeviceFeatures()
    }

    override suspend fun setBiometricAuthenticationEnabled(enabled: Boolean) {
        // edit performs an atomic read-modify-write and overwrites any earlier value.
        dataStore.edit { preferences ->
            preferences[ProfileRepository.biometricEnabledPreferencesKey] = enabled
        }
    }

    override fun biometricStatus(): Flow<BiometricStatus> {
        // The status flow receives the enabled-setting flow and this repository instance.
        return ProfileRepositoryImplBiometricStatusFlow(isBiometricAuthenticationEnabled(), this)
    }

    override suspend fun getBiometricStatus(): BiometricStatus {
        // first() suspends until the status flow emits once, then cancels the collection.
        return biometricStatus().first()
    }

    override suspend fun removeBiometricPreferenceKey() {
        // After removal the setting reads as false again, the same as if it had never been set.
        dataStore.edit { preferences ->
            preferences.remove(ProfileRepository.biometricEnabledPreferencesKey)
        }
    }

    private fun isBiometricAuthenticationEnabled(): Flow<Boolean> {
        // DataStore emits the current preferences and then re-emits on every change. A missing key
        // is mapped to false.
        return dataStore.data
            .map { preferences -> preferences[ProfileRepository.biometricEnabledPreferencesKey] }
            .map { it ?: false }
    }

    /**
     * Recomputed on every access, so it reflects current enrollment. It returns BiometricManager
     * result codes such as BIOMETRIC_SUCCESS or BIOMETRIC_ERROR_NONE_ENROLLED.
     */
    val biometricHardwareState: Int get() {
        val biometricManager = BiometricManager.from(context)
        return biometricManager.canAuthenticate()
    }
}
