/*
 * Keeps the signed-in parent's profile, plan and subscription data in local DAOs and a preferences
 * DataStore, and exposes them as suspend reads and Flows. getMeAndStoreData is the main write
 * path: it fetches the profile, clears the feature, action, device-limitation and subscription
 * tables, refills them from the response, writes subscription values to the DataStore, and finally
 * replaces the parent row. updateParent sends profile changes through the Ktor client, then
 * uploads a locally picked avatar through a separate OkHttp client. A separate parent cache DAO
 * holds edited profile data. A temp file handed out as a content URI receives a new avatar image.
 */
package de.landavel.safes.parent.data.repository

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.access.data.local.dao.ActionDao
import de.landavel.safes.access.data.local.dao.DeviceLimitationDao
import de.landavel.safes.access.data.local.dao.FeatureDao
import de.landavel.safes.access.data.local.entity.DeviceLimitationEntity
import de.landavel.safes.access.data.repository.mapper.toActionEntity
import de.landavel.safes.access.data.repository.mapper.toFeatureEntity
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalyticsImpl
import de.landavel.safes.child.data.local.dao.ChildDao
import de.landavel.safes.child.data.local.dao.ChildDeviceDao
import de.landavel.safes.child.data.local.dao.DefaultChildDao
import de.landavel.safes.network.di.UploadOkHttpClient
import de.landavel.safes.network.util.ServerUrls
import de.landavel.safes.parent.data.remote.ParentApi
import de.landavel.safes.parent.data.local.dao.ParentCacheDao
import de.landavel.safes.parent.data.local.dao.ParentDao
import de.landavel.safes.parent.data.local.dao.SubscriptionDao
import de.landavel.safes.parent.data.local.entity.SubscriptionEntity
import de.landavel.safes.parent.data.remote.model.ParentResponse
import de.landavel.safes.parent.data.remote.model.UpdateParentResponse
import de.landavel.safes.parent.data.repository.mapper.toEditParentCacheEntity
import de.landavel.safes.parent.data.repository.mapper.toParent
import de.landavel.safes.parent.data.repository.mapper.toParentCache
import de.landavel.safes.parent.data.repository.mapper.toParentEntity
import de.landavel.safes.parent.data.repository.mapper.toUpdateParent
import de.landavel.safes.parent.domain.model.Parent
import de.landavel.safes.parent.domain.model.ParentCache
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.parent.domain.model.UpdateParent
import de.landavel.safes.parent.domain.model.UpdateParentParam
import de.landavel.safes.parent.domain.repository.ParentRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.http.HttpHeaders
import java.io.File
import java.io.IOException
import java.io.OutputStream
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Constructor-injected. Creating an instance also starts the analytics collection in init.
 */
class ParentRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val client: HttpClient,
    @UploadOkHttpClient private val uploadClient: OkHttpClient,
    private val parentDao: ParentDao,
    private val featureDao: FeatureDao,
    private val actionDao: ActionDao,
    private val deviceLimitationDao: DeviceLimitationDao,
    val subscriptionDao: SubscriptionDao,
    private val childDao: ChildDao,
    private val parentCacheDao: ParentCacheDao,
    val deviceDao: ChildDeviceDao,
    private val defaultChildDao: DefaultChildDao,
    private val dataStore: DataStore<Preferences>,
    val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    val webEngageAnalyticsImpl: WebEngageAnalyticsImpl
) : ParentRepository {

    /**
     * The collection runs in GlobalScope and is never cancelled, so it outlives this object and
     * follows every change to the stored parent row.
     */
    init {
        // Keeps the analytics user profiles in sync with the stored parent.
        GlobalScope.launch(Dispatchers.IO) {
            // The inner parent shadows the outer one. Analytics users are identified only when the
            // row has an email and activation is true.
            parentDao.parent().collect { parent ->
                parent?.let { parent ->
                    if (parent.email != null && parent.activation) {
                        mixPanelAnalyticsUtil.identifyUser(parent)
                        webEngageAnalyticsImpl.setParentProperties(parent)
                    }
                }
                // Runs for every emission, including null once the parent row is removed. A new
                // ParentAnalyticsCollector is built each time with this repository.
                ParentAnalyticsCollector(this@ParentRepositoryImpl).emit(parent)
            }
        }
    }

    /**
     * The FileProvider authority is packageName + ".fileprovider". getUriForFile fails unless a
     * provider with that authority is configured for the files directory.
     */
    companion object {
        private const val ProviderAuthoritySuffix = "fileprovider"
        private const val TempAvatarPrefix = "temp_avatar_parent"
    }

    /**
     * Fetches the profile without writing anything locally.
     */
    override suspend fun getMe(): Parent = client.get("parent/me").body<ParentResponse>().toParent();

    /**
     * Throws NullPointerException when no parent row is stored.
     */
    override suspend fun getParent(): Parent {
        val parent = parentDao.getParent()
        return parent!!.toParent()
    }

    override fun currentParent(): Flow<Parent> = parentDao.parent().filterNotNull().map { it.toParent() }
    
    /**
     * Returns null both when no row exists and when the read or mapping throws.
     */
    override suspend fun getCurrentParent(): Parent? {
        return try {
            parentDao.getParent()?.toParent()
        } catch (e:Throwable) {
            null
        }
    }

    /**
     * Returns true only if the parent row was written. Remote or decoding errors from the GET
     * propagate before any local table is touched.
     */
    override suspend fun getMeAndStoreData(): Boolean {

        val parent = client.get("parent/me").body<ParentResponse>()
        println("SetPincodeDebug: complete -> passed")

        // Cleared even when the response has no plan, so these tables then stay empty.
        featureDao.removeAll()
        actionDao.removeAll()
        deviceLimitationDao.removeAll()

        // Each feature is inserted first so that its generated row id can be stamped onto its
        // actions.
        parent.account?.paymentPlan?.features?.forEach { f ->
            val id = featureDao.insert(f.toFeatureEntity())
            f.actions?.let { actionResponse ->
                actionDao.insertAll(actionResponse.map { it.toActionEntity(id) })
            }
        }

        // With no subscription in the response, no subscription row, device-limitation row,
        // DataStore values or pin flag are written.
        subscriptionDao.removeAll()
        parent.subscription?.let { subscription ->
            parent.account?.let { account ->
                subscriptionDao.insert(
                    SubscriptionEntity(
                        state = subscription.state,
                        type = subscription.type,
                        title = account.paymentPlan.planTitle
                    )
                )

                // A non-numeric device limit means no limit.
                val allowedCount = account.paymentPlan.maxDevice.toIntOrNull() ?: 2147483647
                // A null id list is treated as empty, so the connected count covers only devices
                // of non-school children. For example, maxDevice "3" stores 3, while a non-numeric
                // value stores Int.MAX_VALUE.
                val childIdList = childDao.getChildIdsExcludingSchool()
                val connectedCount = deviceDao.deviceCountForChildId(childIdList ?: emptyList())

                // Stores a single limitation row pairing the current device count with the allowed
                // count. deviceAllowed reads the allowed count back.
                deviceLimitationDao.insert(
                    DeviceLimitationEntity(
                        devices = connectedCount, maxDevice = allowedCount
                    )
                )

                // All these keys are written in one DataStore edit, so readers see either all old
                // or all new values.
                dataStore.edit { pref ->
                    pref[Keys.childGrantPolicyEdition] = account.paymentPlan.policyEdition
                    pref[Keys.parentTrialDaysLeft] = subscription.trialDaysLeft
                    pref[Keys.parentIntroductoryDaysLeft] = subscription.introDaysLeft
                    pref[Keys.parentDateOfTrialDaysLeft] = subscription.dateOfTrialDaysLeft
                    pref[Keys.parentSubscriptionState] = subscription.state
                    pref[Keys.parentSubscriptionType] = subscription.type
                    pref.storeAllowedExtraGroupsCount(parent)
                }
            }
            // Runs whenever a subscription is present, even if account is null and the block above
            // was skipped.
            setSetupPinCodeCompleted(isCompleted = parent.hasPinCode)
        }


        // deleteAndInsert returning -1 is treated as a failed write.
        val rowId = parentDao.deleteAndInsert(parent.toParentEntity())
        val result = rowId != -1L
        // On failure, all user tables are wiped, including the features and subscription just
        // written and the children and devices.
        if (!result) {
            removeUserLocalData()
        }
        return result
    }

    /**
     * isSetupPinCodeCompleted reads this key.
     */
    private suspend fun setSetupPinCodeCompleted(isCompleted: Boolean) {
        println("SetPincodeDebug: complete -> $isCompleted")
        dataStore.edit { it[Keys.setupPinCodeCompleted] = isCompleted }
    }

    /**
     * Emits only when the answer flips, not on every change to the count.
     */
    override fun hasParent(): Flow<Boolean> = parentDao.count().map { it > 0 }.distinctUntilChanged()

    override fun subscriptionType(): Flow<SubscriptionStatus> = subscriptionDao.subscriptionType().map { type -> SubscriptionStatus.getType(type) }

    override suspend fun getHasParent(): Boolean = parentDao.countParent() > 0

    /**
     * Does not clear the parent cache or the DataStore values. The cache is cleared separately by
     * removeParentCacheData.
     */
    override suspend fun removeAllParentData() {
        removeUserLocalData()
    }

    /**
     * Clears parent, plan, subscription, child, device and default-child tables.
     */
    private suspend fun removeUserLocalData() {
        parentDao.removeAll()
        featureDao.removeAll()
        actionDao.removeAll()
        deviceLimitationDao.removeAll()
        subscriptionDao.removeAll()
        childDao.removeAll()
        deviceDao.removeAll()
        defaultChildDao.removeAll()
    }

    /**
     * The avatar upload starts only after the PUT has returned and decoded. If the upload throws,
     * the exception reaches the caller even though the profile update already went through.
     */
    override suspend fun updateParent(param: UpdateParentParam): UpdateParent {
        val avatar = param.avatar
        // Only a content: URI, such as one from createTempFileForChildAvatar, counts as a picked
        // image. A null or http URL gives false.
        val isAvatarPick = URLUtil.isContentUrl(avatar)
        val result = client.put("parent/update-me") {
            setUpdateParentBody(param, isAvatarPick)
        }.body<UpdateParentResponse>().toUpdateParent()
        if (isAvatarPick && avatar != null) {
            uploadAvatar(avatar)
        }
        return result
    }

    /**
     * Reads the whole image into memory and sends it as a form part named "file" with filename
     * "avatar" and type image/jpeg. Throws IllegalStateException if the resolver returns no
     * stream.
     */
    private suspend fun uploadAvatar(url: String) {
        val parcelFileDescriptor =
            context.contentResolver.openInputStream(Uri.parse(url)) ?: error("file not found")

        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", "avatar", parcelFileDescriptor.readBytes().toRequestBody("image/jpeg".toMediaType()))
            .build()

        parcelFileDescriptor.close()

        // The URL is built by plain concatenation of the base URL and the upload path. The call
        // goes through uploadClient, not the Ktor client.
        val request = Request.Builder()
            .url(ServerUrls.baseUrl + ParentApi.UploadAvatar)
            .post(multipartBody)
            .addHeader(HttpHeaders.Connection, "keep-alive")
            .build()

        // suspendCoroutine is not cancellable. Cancelling the caller does not cancel the OkHttp
        // call, and the coroutine waits for one of the callbacks.
        suspendCoroutine<Unit> { continuation ->
            uploadClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                // A response with an error status code resumes the coroutine with an IOException,
                // as a transport failure does.
                override fun onResponse(call: Call, response: Response) {
                    // Status and code are read before close releases the response.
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
     * The body is decoded straight into a list of strings.
     */
    override suspend fun getAvatars(): List<String> = client.get("statics/parent-default-avatars").body()

    /**
     * True when the DAO's pin-code count is above zero, emitted only on change.
     */
    override fun hasPinCode(): Flow<Boolean> = parentDao.getParentHasPinCode().map { it > 0 }.distinctUntilChanged()

    /**
     * False until the key has been written, which happens only in getMeAndStoreData when a
     * subscription exists.
     */
    override fun isSetupPinCodeCompleted(): Flow<Boolean> = dataStore.data.map { it[Keys.setupPinCodeCompleted] ?: false }

    /**
     * Returns 0 when no limitation row exists, and Int.MAX_VALUE when the plan's limit was
     * non-numeric.
     */
    override suspend fun deviceAllowed(): Int {
        val deviceLimit = deviceLimitationDao.getDeviceLimitation()
        return deviceLimit?.maxDevice ?: 0
    }

    /**
     * Returns null when the cache holds no row.
     */
    override suspend fun getParentCacheData(): ParentCache? {
        return parentCacheDao.getParentCache()?.toParentCache()
    }

    override suspend fun cacheParent(parentCache: ParentCache) {
        parentCacheDao.insert(parentCache.toEditParentCacheEntity())
    }

    /**
     * Changes only the cached avatar. The stored parent row and the server are not touched.
     */
    override suspend fun setAvatarToCachedParent(uri: String) {
        parentCacheDao.setAvatar(uri)
    }

    override suspend fun removeParentCacheData() {
        parentCacheDao.removeAll()
    }

    /**
     * With an empty suffix, the file name is the prefix followed by random digits. The returned
     * string is a content URI, so passing it to updateParent triggers uploadAvatar.
     */
    override suspend fun createTempFileForChildAvatar(): String {
        val provider = context.packageName + "." + ProviderAuthoritySuffix
        val filePath = withContext(Dispatchers.IO) {
            File.createTempFile(TempAvatarPrefix, "", File(context.filesDir.path))
        }
        val uri = FileProvider.getUriForFile(context, provider, filePath)
        return uri.toString()
    }

    /**
     * Throws NullPointerException if the resolver returns no stream. The caller must close the
     * returned stream.
     */
    override fun saveParentAvatar(tempFile: String): OutputStream = context.contentResolver.openOutputStream(Uri.parse(tempFile))!!

    /**
     * The type match ignores case, so "Premium" and "PREMIUM" both give true.
     */
    override fun isPremium(): Flow<Boolean> = subscriptionDao.subscriptionType().map { type -> type.equals("premium", ignoreCase = true) }.distinctUntilChanged()
    override fun isExistInSchool(): Flow<Boolean> = parentDao.isExistInSchool().distinctUntilChanged()

    /**
     * Takes only the first emission, and gives false if the flow ends without emitting.
     */
    override suspend fun getIsPremium(): Boolean = subscriptionDao.subscriptionType().map { type -> type.equals("premium", ignoreCase = true) }.firstOrNull() ?: false
    override suspend fun getIsExistInSchool(): Boolean = parentDao.isExistInSchool().firstOrNull() ?: false
}
