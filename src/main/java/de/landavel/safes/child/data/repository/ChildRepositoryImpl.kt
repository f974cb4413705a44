/*
 * Keeps the parent's children, their devices and the selected ("default") child and device in the
 * local Room database, in step with the server's REST endpoints and socket events.
 * getChildrenAndStoreData is the sync step: it replaces every stored child and device, updates the
 * device limitation and then keeps or re-picks the default. The read methods and flows combine the
 * child rows with the default row to mark the selected entry. Avatar handling has two sides:
 * content URIs of temp files serve as a local staging area, and picked images are uploaded through
 * a separate OkHttp client after create or update succeeds. A small cache table holds a child
 * draft between setup screens.
 */
package de.landavel.safes.child.data.repository

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import androidx.room.withTransaction
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.access.data.local.dao.DeviceLimitationDao
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.child.data.local.dao.ChildCacheDao
import de.landavel.safes.child.data.local.dao.ChildDao
import de.landavel.safes.child.data.local.dao.ChildDeviceDao
import de.landavel.safes.child.data.local.dao.DefaultChildDao
import de.landavel.safes.child.data.local.entity.CreateChildCacheEntity
import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import de.landavel.safes.child.data.remote.ChildApi
import de.landavel.safes.child.data.remote.model.ApplicationResponse
import de.landavel.safes.child.data.remote.model.ChildResponse
import de.landavel.safes.child.data.remote.model.CreateChildResponse
import de.landavel.safes.child.data.remote.model.CurrentChildLastBatteryStateResponse
import de.landavel.safes.child.data.remote.model.DeleteChildResponse
import de.landavel.safes.child.data.remote.model.DeleteDeviceResponse
import de.landavel.safes.child.data.remote.model.GeneratePairCodeResponse
import de.landavel.safes.child.data.remote.model.GetAvatarsResponse
import de.landavel.safes.child.data.remote.model.StudentResponse
import de.landavel.safes.child.data.remote.model.UpdateChildResponse
import de.landavel.safes.child.data.repository.mapper.toChildrenResponse
import de.landavel.safes.child.data.repository.mapper.toChildConnectionStatusResponse
import de.landavel.safes.child.data.repository.mapper.toChildOnlineStatus
import de.landavel.safes.child.data.repository.mapper.toChildSetup
import de.landavel.safes.child.data.repository.mapper.toChildSetupResponse
import de.landavel.safes.child.data.repository.mapper.toChildDeviceEntity
import de.landavel.safes.child.data.repository.mapper.toChildDevice
import de.landavel.safes.child.data.repository.mapper.toChild
import de.landavel.safes.child.data.repository.mapper.toChildEntity
import de.landavel.safes.child.data.repository.mapper.toCreateChild
import de.landavel.safes.child.data.repository.mapper.toCreateChildRequest
import de.landavel.safes.child.data.repository.mapper.toUpdateChildRequest
import de.landavel.safes.child.data.repository.mapper.toChildAndDeviceId
import de.landavel.safes.child.data.repository.mapper.toNullableChildAndDeviceId
import de.landavel.safes.child.data.repository.mapper.toDeleteDevice
import de.landavel.safes.child.data.repository.mapper.toDeleteChild
import de.landavel.safes.child.data.repository.mapper.toUpdateChild
import de.landavel.safes.child.data.repository.mapper.toApplication
import de.landavel.safes.child.data.repository.mapper.toGeneratePairCode
import de.landavel.safes.child.data.repository.mapper.toAvatars
import de.landavel.safes.child.data.repository.mapper.toDefaultChildAvatar
import de.landavel.safes.child.data.repository.mapper.toCurrentChildLastBatteryState
import de.landavel.safes.child.data.repository.mapper.separatePossibleChildDevices
import de.landavel.safes.child.data.repository.mapper.toDeleteDeviceRequest
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.model.ChildCache
import de.landavel.safes.child.domain.model.ChildConnectionStatus
import de.landavel.safes.child.domain.model.ChildDevice
import de.landavel.safes.child.domain.model.ChildParam
import de.landavel.safes.child.domain.model.ChildPresence
import de.landavel.safes.child.domain.model.ChildSetup
import de.landavel.safes.child.domain.model.CreateChild
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.CurrentChildLastBatteryState
import de.landavel.safes.child.domain.model.DefaultChildAvatar
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.child.domain.model.DeleteChild
import de.landavel.safes.child.domain.model.DeleteChildParam
import de.landavel.safes.child.domain.model.DeleteDevice
import de.landavel.safes.child.domain.model.DeleteDeviceParam
import de.landavel.safes.child.domain.model.DeviceApplication
import de.landavel.safes.child.domain.model.GeneratePairCode
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.model.GetAvatarParam
import de.landavel.safes.child.domain.model.GetAvatars
import de.landavel.safes.child.domain.model.NullableChildAndDeviceId
import de.landavel.safes.child.domain.model.Platform
import de.landavel.safes.child.domain.model.UpdateChild
import de.landavel.safes.child.domain.model.UpdateChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.child.error.DefaultChildException
import de.landavel.safes.data.local.AppDatabase
import de.landavel.safes.network.data.socket.SocketEventManager
import de.landavel.safes.network.di.UploadOkHttpClient
import de.landavel.safes.network.domain.repository.NetworkRepository
import de.landavel.safes.network.util.ServerUrls
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Fallback id used by currentChildAndDevice when the stored default row has a missing child or
 * device id; the other methods write the same literal inline.
 */
private const val NotDefined = "null"

class ChildRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: HttpClient,
    @UploadOkHttpClient private val uploadClient: OkHttpClient,
    val childDao: ChildDao,
    private val childCacheDao: ChildCacheDao,
    val childDeviceDao: ChildDeviceDao,
    val defaultChildDao: DefaultChildDao,
    private val deviceLimitationDao: DeviceLimitationDao,
    private val socketEventManager: SocketEventManager,
    private val networkRepository: NetworkRepository,
    private val database: AppDatabase,
) : ChildRepository {

    /**
     * Stores the draft field by field, so the cache entity keeps only name, birth year, gender and
     * avatar.
     */
    override suspend fun cacheChild(childCache: ChildCache) {
        childCacheDao.insert(
            CreateChildCacheEntity(
                name = childCache.name,
                birthYear = childCache.birthYear,
                gender = childCache.gender,
                avatar = childCache.avatar
            )
        )
    }

    /**
     * Returns null when nothing is cached, for example after removeChildCacheData.
     */
    override suspend fun getChildCacheData(): ChildCache? {
        return childCacheDao.getChildCache()?.let { entity ->
            ChildCache(entity.name, entity.birthYear, entity.gender, entity.avatar)
        }
    }

    override suspend fun removeChildCacheData() {
        childCacheDao.removeAll()
    }

    /**
     * The authority becomes the package name plus ".fileprovider", so for package "com.example" it
     * is "com.example.fileprovider". The file is created in filesDir with an empty suffix and its
     * content URI is returned as a string.
     */
    override suspend fun createTempFileForChildAvatar(): String {
        val authority = context.packageName + "." + ProviderAuthoritySuffix
        val tempFile: File = withContext(Dispatchers.IO) {
            File.createTempFile(TempAvatarPrefix, "", File(context.filesDir.path))
        }
        return FileProvider.getUriForFile(context, authority, tempFile).toString()
    }

    /**
     * The caller owns the returned stream and must close it. It can be null when the resolver
     * cannot open the URI.
     */
    override suspend fun saveChildAvatar(uri: String): OutputStream? {
        return context.contentResolver.openOutputStream(Uri.parse(uri))
    }

    /**
     * Matches by TempAvatarPrefix, the same prefix createTempFileForChildAvatar uses. A null
     * listing, when the directory cannot be read, deletes nothing.
     */
    override suspend fun removeChildAvatarTempFiles() {
        context.filesDir.listFiles { _, name ->
            name.startsWith(TempAvatarPrefix)
        }?.forEach {
            it.delete()
        }
    }

    override suspend fun setAvatarToCachedChild(uri: String) {
        childCacheDao.setAvatar(uri)
    }

    /**
     * The stored default child id is compared with this child's id to build the isDefault flag.
     * With no default row, the literal "null" is compared instead.
     */
    override suspend fun getChildByChildId(param: ChildParam): Child? {
        val defaultChild = defaultChildDao.getDefaultChild()
        val defaultChildId = defaultChild?.childId ?: "null"

        val child = childDao.getChild(param.childId)

        return child?.toChild(child.childId == defaultChildId)
    }

    /**
     * Both lists are fetched before any local write. Students from the integration endpoint are
     * mapped into ChildResponse and appended after the regular children, so they take part in the
     * rebuild and in the default selection below.
     */
    override suspend fun getChildrenAndStoreData() {
        val childrenResponse: MutableList<ChildResponse> =
            client.get("parent/children/list/0/1000")
                .body<List<ChildResponse>>()
                .toMutableList()

        childrenResponse.addAll(
            client.get("parent/integration/get-students")
                .body<List<StudentResponse>>()
                .toChildrenResponse()
        )

        val children = childrenResponse.toList()

        // Local children and devices are wiped and rebuilt from the responses in one transaction,
        // so no reader sees them half rebuilt. This runs only after both requests have succeeded,
        // so a failed request leaves the old rows in place.
        database.withTransaction {
            childDao.removeAll()
            childDeviceDao.removeAll()

            // Devices are linked by the row id that insert returns, not by the server child id.
            children.forEach { child ->
                val childId = childDao.insert(child.toChildEntity())
                childDeviceDao.insertAll(child.devices.map { it.toChildDeviceEntity(childId) })
            }
        }

        // Counts the devices of children whose student flag is not true, null included. For
        // example, child A with 1 device and student B with 2 devices give a limitation of 1.
        deviceLimitationDao.updateDeviceLimitation(children.filterNot { it.student == true }
            .sumOf { it.devices.size })

        // The current default is kept unchanged only if the fresh responses still contain both its
        // child id and its device id under that child. ?.let { true } != null is just a presence
        // test.
        defaultChildDao.getDefaultChild()?.let { defaultChild ->
            val defaultHasInCurrentResponse =
                children.firstOrNull { it.childId == defaultChild.childId }
                    ?.devices
                    ?.firstOrNull { it.deviceId == defaultChild.deviceId }
                    ?.let { true } != null
            if (defaultHasInCurrentResponse) {
                return
            }
        }
        // From here on the default is re-picked: the first child in response order that has a
        // device, with its first device. If no child has a device, the method returns with no
        // default row at all.
        defaultChildDao.removeAll()
        val child = children.firstOrNull { it.devices.isNotEmpty() } ?: kotlin.run { return }
        val firstDevice = child.devices.firstOrNull() ?: kotlin.run { return }

        // The integration header presence follows the student flag of the newly picked child, with
        // null treated as false.
        networkRepository.setIntegrationHeaderPresence(child.student ?: false)

        defaultChildDao.insert(
            DefaultChildEntity(
                childId = child.childId,
                deviceId = firstDevice.deviceId,
                student = child.student ?: false
            )
        )
    }

    /**
     * Single snapshot read. A missing default falls back to "null" ids, which
     * separatePossibleChildDevices receives unchanged.
     */
    override suspend fun getChildrenAndDevices(): List<ChildAndDevice> {
        val defaultChild = defaultChildDao.getDefaultChild()
        val childrenAndDevices = childDao.getChildrenAndDevices()
        val defaultChildId = defaultChild?.childId ?: "null"
        val defaultChildDeviceId = defaultChild?.deviceId ?: "null"

        return childrenAndDevices.separatePossibleChildDevices(
            defaultChildId,
            defaultChildDeviceId
        )
    }

    /**
     * Emits again each time the default row changes and re-reads the children at that moment. A
     * change to the children alone does not trigger an emission here.
     */
    override fun childrenAndDevicesOnDefaultChanged(): Flow<List<ChildAndDevice>> {
        return defaultChildDao.defaultChild()
            .transform { defaultChild ->
                val defaultChildId = defaultChild?.childId ?: "null"
                val defaultChildDeviceId = defaultChild?.deviceId ?: "null"

                emit(
                    childDao.getChildrenAndDevices().separatePossibleChildDevices(
                        defaultChildId,
                        defaultChildDeviceId
                    )
                )
            }
    }

    /**
     * The mirror image of childrenAndDevicesOnDefaultChanged: it emits on changes to the children
     * and reads the default row once per emission, so a default change alone does not re-emit.
     */
    override fun childrenAndDevices(): Flow<List<ChildAndDevice>> {
        return childDao.childrenAndDevices()
            .map { childrenAndDevice ->
                val defaultChild = defaultChildDao.getDefaultChild()
                childrenAndDevice.separatePossibleChildDevices(
                    defaultChild?.childId ?: "null",
                    defaultChild?.deviceId ?: "null"
                )
            }
    }

    /**
     * Returns silently with no default written when the device id is null or the child or device
     * is not stored locally. Nothing reports the rejection to the caller.
     */
    override suspend fun selectChildAndDevice(childId: String, deviceId: String?, student: Boolean) {
        if (deviceId == null) return
        if (!childIsExist(childId)) return
        if (!childDeviceIsExist(deviceId)) return

        defaultChildDao.deleteAndInsert(
            DefaultChildEntity(
                childId = childId,
                deviceId = deviceId,
                student = student
            )
        )
    }

    /**
     * A null count from the DAO counts as zero, so the child is treated as missing.
     */
    private suspend fun childIsExist(childId: String): Boolean {
        return (childDao.getChildCount(childId) ?: 0) > 0
    }

    private suspend fun childDeviceIsExist(deviceId: String): Boolean {
        return childDeviceDao.getDeviceCount(deviceId) > 0
    }

    /**
     * Emissions with no default row are dropped by filterNotNull. A row with missing ids still
     * emits, using NotDefined in their place.
     */
    override fun currentChildAndDevice(): Flow<ChildAndDeviceId> {
        return defaultChildDao.currentChildAndDevice().filterNotNull().map { childAndDeviceIds ->
            ChildAndDeviceId(
                childId = childAndDeviceIds.childId ?: NotDefined,
                deviceId = childAndDeviceIds.deviceId ?: NotDefined,
                student = childAndDeviceIds.student
            )
        }
    }

    /**
     * Throws IllegalStateException when there is no default row or it has no device id. It returns
     * null when the device row itself is missing, and any device found is marked current.
     */
    override suspend fun getCurrentDevice(): ChildDevice? {
        val defaultDevice = defaultChildDao.getDefaultChild()
        checkNotNull(defaultDevice?.deviceId) { "No default device found" }

        return childDeviceDao.getChildDevice(defaultDevice.deviceId)
            ?.toChildDevice(true)
    }

    /**
     * Both variants throw DefaultChildException when no default row is stored. They differ only in
     * the mapper and whether the result allows null ids.
     */
    override suspend fun getCurrentChildAndDevice(): ChildAndDeviceId {
        return defaultChildDao.getDefaultChild()?.toChildAndDeviceId() ?: throw DefaultChildException()
    }

    override suspend fun getCurrentNullableChildAndDevice(): NullableChildAndDeviceId {
        return defaultChildDao.getDefaultChild()?.toNullableChildAndDeviceId() ?: throw DefaultChildException()
    }

    override suspend fun getAvatar(childId: String): String? {
        return childDao.getChildAvatar(childId)
    }

    /**
     * An unknown device yields an empty name, not null.
     */
    override suspend fun getDeviceName(deviceId: String): String {
        return childDeviceDao.getChildDeviceName(deviceId) ?: ""
    }

    /**
     * Only calls the server; no local child or device row is touched here.
     */
    override suspend fun deleteDevice(deleteDeviceParam: DeleteDeviceParam): DeleteDevice {
        return client.delete(ChildApi.DeleteDevice(deleteDeviceParam.toDeleteDeviceRequest()))
            .body<DeleteDeviceResponse>()
            .toDeleteDevice()
    }

    /**
     * Each of the three missing cases (no default row, no child id in it, no child row) ends in
     * IllegalStateException with the same message.
     */
    override suspend fun getCurrentChild(): Child {
        val defaultChild = defaultChildDao.getDefaultChild()
        checkNotNull(defaultChild) { "Default child not found" }

        val defaultChildId = defaultChild.childId
        checkNotNull(defaultChildId) { "Default child not found" }

        val child = childDao.getChild(defaultChildId)

        return child?.toChild(child.childId == defaultChildId)
            ?: throw IllegalStateException("Default child not found")
    }

    /**
     * A null response body gives an empty list, not an error.
     */
    override suspend fun getDeviceApplications(defaultChildParam: DefaultChildParam): List<DeviceApplication> {
        return client.get(ChildApi.GetChildApplications(defaultChildParam.toDefaultChildRequest()))
            .body<List<ApplicationResponse>?>()?.map { it.toApplication() }
            ?: emptyList()
    }

    override suspend fun deviceCount(): Int {
        return childDeviceDao.deviceCount()
    }

    /**
     * The content-URL check is made before the PUT. The avatar upload runs only after the update
     * response has been parsed, so an upload failure surfaces as an exception even though the
     * server already applied the update.
     */
    override suspend fun updateChild(updateChildParam: UpdateChildParam): UpdateChild {
        val shouldUploadAvatar = URLUtil.isContentUrl(updateChildParam.avatar)

        val updateChild = client.put(ChildApi.UpdateChild(updateChildParam)) {
            setBody(updateChildParam.toUpdateChildRequest())
        }.body<UpdateChildResponse>().toUpdateChild()

        if (shouldUploadAvatar) {
            uploadChildAvatar(updateChildParam.childId, updateChildParam.avatar)
        }

        return updateChild
    }

    /**
     * Socket events that are null or that fail to map to a response are dropped before mapping to
     * the domain model.
     */
    override fun childSetup(): Flow<ChildSetup> {
        return socketEventManager.childSetup.filterNotNull()
            .map { childSetupEvent ->
                childSetupEvent.toChildSetupResponse()
            }
            .filterNotNull()
            .map { childSetupResponse ->
                childSetupResponse.toChildSetup()
            }
    }

    /**
     * The upload decision also goes into the request, and the upload needs the id the server
     * returns. That is why creation must finish before uploadChildAvatar is called.
     */
    override suspend fun createChild(createChildParam: CreateChildParam): CreateChild {
        val shouldUploadAvatar: Boolean = URLUtil.isContentUrl(createChildParam.avatar)
        val createChildResponse: CreateChild = client.post(
            "parent/children/create"
        ) {
            setBody(createChildParam.toCreateChildRequest(shouldUploadAvatar))
        }.body<CreateChildResponse>().toCreateChild()

        if (shouldUploadAvatar) {
            uploadChildAvatar(createChildResponse.id, createChildParam.avatar)
        }

        return createChildResponse
    }

    /**
     * The local row is removed only after the server call returned and its body was parsed. A
     * failing request throws before any local change.
     */
    override suspend fun deleteChild(deleteChildParam: DeleteChildParam): DeleteChild {
        val deleteChildResponse: DeleteChild =
            client.delete(
                ChildApi.DeleteChild(deleteChildParam = deleteChildParam)
            ).body<DeleteChildResponse>().toDeleteChild()
        childDao.removeChild(deleteChildParam.childId)
        return deleteChildResponse
    }

    override suspend fun generatePairCode(generatePairCodeParam: GeneratePairCodeParam): GeneratePairCode {
        return client.get(
            ChildApi.GeneratePairCode(
                generatePairCodeParam
            )
        ).body<GeneratePairCodeResponse>()
            .toGeneratePairCode()
    }

    /**
     * Same endpoint as getAllAvatars; this variant narrows the result by the requested gender in
     * the mapper.
     */
    override suspend fun getAvatars(param: GetAvatarParam): GetAvatars {
        return client.get("statics/default-avatars-list")
            .body<GetAvatarsResponse>()
            .toAvatars(param.gender)
    }

    override suspend fun getAllAvatars(): DefaultChildAvatar {
        return client.get("statics/default-avatars-list")
            .body<GetAvatarsResponse>()
            .toDefaultChildAvatar()
    }

    /**
     * Every connection event for all children arrives here. Only events whose child id and device
     * id both match the parameter pass through, and unmappable ones are dropped.
     */
    override fun childConnectionStatus(param: DefaultChildParam): Flow<ChildConnectionStatus> {
        return socketEventManager.childOnlineStatus
            .filterNotNull()
            .map { connectionStatus ->
                connectionStatus.toChildConnectionStatusResponse()
            }.filterNotNull()
            .filter { status ->
                status.deviceId == param.deviceId && status.childId == param.childId
            }
            .map { socketConnection ->
                socketConnection.toChildOnlineStatus()
            }
    }

    override fun childPresence(): Flow<ChildPresence> {
        // Re-read on every change of the children, not only of their count: a rebuild gives the
        // default child a new row id, and the device count below follows that id.
        return childDao.childCount()
            .flatMapLatest { childCount ->
                flow {
                    ChildPresenceLatestTransform(this@ChildRepositoryImpl)(this, childCount)
                }
            }
    }

    /**
     * Throws DefaultChildException via getCurrentChildAndDevice when no default is stored. The
     * stored platform value, whatever it is, goes to Platform.getType.
     */
    override suspend fun getCurrentDevicePlatform(): Platform {
        return getCurrentChildAndDevice().deviceId.let { deviceId ->
            childDeviceDao.getChildDevicePlatform(deviceId)
        }.let { device ->
            Platform.getType(device)
        }
    }

    /**
     * Returns without uploading when the URI is null or the resolver yields no stream. The whole
     * image is read into memory and sent as image/jpeg under the form field "file".
     */
    private suspend fun uploadChildAvatar(childId: String, avatarUri: String?) {
        if (avatarUri == null) return
        val inputStream: InputStream =
            context.contentResolver.openInputStream(Uri.parse(avatarUri)) ?: return

        val requestBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                "avatar",
                inputStream.readBytes().toRequestBody("image/jpeg".toMediaType())
            )
            .build()

        inputStream.close()

        // The Content-Type header carries the same boundary the multipart body was built with.
        // Content-Length is taken from the built body so both agree.
        val request: Request = Request.Builder()
            .url(ServerUrls.baseUrl + ChildApi.UploadChildAvatar(childId))
            .post(requestBody)
            .addHeader(HttpHeaders.Connection, "keep-alive")
            .addHeader(HttpHeaders.ContentType, "multipart/form-data; boundary=${requestBody.boundary}")
            .addHeader(HttpHeaders.ContentLength, requestBody.contentLength().toString())
            .build()

        // Suspends until the upload request completes or fails
        suspendCoroutine<Unit> { continuation ->
            uploadClient.newCall(request).enqueue(object : Callback {
                // Only transport failures reach onFailure. A response with an error status code
                // resumes the coroutine with an IOException.
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                // Status and code are read before close so the response is released on both the
                // success and error paths.
                override fun onResponse(call: Call, response: Response) {
                    val successful = response.isSuccessful
                    val code = response.code
                    response.close()
                    if (successful) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(IOException("Avatar upload returned HTTP $code"))
                    }
                }
            })
        }
    }

    /**
     * The fetched percentage is written to the device row before returning, so local readers see
     * it too. A failed request throws before any local write.
     */
    override suspend fun getCurrentChildLastBatteryState(param: DefaultChildParam): CurrentChildLastBatteryState {
        val lastBatteryState: CurrentChildLastBatteryState =
            client.get(ChildApi.GetChildLastBatteryState(param))
                .body<CurrentChildLastBatteryStateResponse>()
                .toCurrentChildLastBatteryState()

        childDeviceDao.updateChildBatteryPercentage(param.deviceId, lastBatteryState.percentage)

        return lastBatteryState
    }

    /**
     * Null when the current device row or its lastOnline is missing. It throws like
     * getCurrentDevice when there is no default device.
     */
    override suspend fun getCurrentChildLastOnline(): String? {
        return getCurrentDevice()?.lastOnline?.let { date -> DateUtil.parseRelativeDate(date) }
    }

    /**
     * distinctUntilChanged applies to the count, not to the Boolean, so counts 2 then 3 emit true
     * twice. Counts 0 then 0 emit false once.
     */
    override fun hasStudent(): Flow<Boolean> {
        return childDao.studentCount().distinctUntilChanged().map { count -> count > 0 }
    }

    companion object {
        /**
         * Shared by createTempFileForChildAvatar and removeChildAvatarTempFiles. Changing it
         * leaves files made under the old prefix undeleted.
         */
        private const val TempAvatarPrefix = "temp_avatar_child"
        private const val ProviderAuthoritySuffix = "fileprovider"
    }

}
