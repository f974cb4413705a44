/*
 * Declares the contract the child use cases read and write through: ongoing state comes out as
 * Flow streams, and one-shot reads and commands are suspend functions. The use cases below mostly
 * forward a single call to it. CacheChildData calls removeChildCacheData before cacheChild.
 * ChildSetup and CreateChild call getChildrenAndStoreData after their main step, so callers of
 * those two members see that extra call.
 */
package de.landavel.safes.child.domain.repository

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
import de.landavel.safes.child.error.DefaultChildException

import java.io.OutputStream

import kotlinx.coroutines.flow.Flow

/**
 * Each member here is abstract, so behaviour on empty, null or failing input is decided by the
 * implementation, not by this declaration.
 */
interface ChildRepository {

    fun hasStudent(): Flow<Boolean>

    fun childPresence(): Flow<ChildPresence>

    fun childSetup(): Flow<ChildSetup>

    fun childrenAndDevices(): Flow<List<ChildAndDevice>>

    /**
     * Has the same element type as childrenAndDevices but is a separate stream, exposed on its own
     * by the ChildrenAndDevicesOnDefaultChanged use case.
     */
    fun childrenAndDevicesOnDefaultChanged(): Flow<List<ChildAndDevice>>

    /**
     * Emits a non-null ChildAndDeviceId. getCurrentNullableChildAndDevice is the one-shot read
     * whose result type allows a missing pair.
     */
    fun currentChildAndDevice(): Flow<ChildAndDeviceId>

    suspend fun getDeviceApplications(defaultChildParam: DefaultChildParam): List<DeviceApplication>

    suspend fun getChildrenAndDevices(): List<ChildAndDevice>

    /**
     * Returns nothing, so callers must read the stored result through the other members.
     * ChildSetup calls it on every setup emission, and CreateChild calls it after each successful
     * create.
     */
    suspend fun getChildrenAndStoreData()

    suspend fun getAvatars(param: GetAvatarParam): GetAvatars

    suspend fun getDeviceName(deviceId: String): String

    /**
     * May return null, so callers need a fallback when there is no avatar for the child id.
     */
    suspend fun getAvatar(childId: String): String?

    suspend fun getChildByChildId(param: ChildParam): Child?

    suspend fun getChildCacheData(): ChildCache?

    suspend fun removeChildCacheData()

    /**
     * CacheChildData always clears the cache before calling this, so keep that order if you add
     * other callers.
     */
    suspend fun cacheChild(childCache: ChildCache)

    /**
     * getCurrentDevice and getCurrentChild return nullable values, so callers must handle a
     * missing current device or child.
     */
    suspend fun getCurrentDevice(): ChildDevice?
    suspend fun getCurrentDevicePlatform(): Platform
    suspend fun getCurrentChild(): Child?

    suspend fun getCurrentChildAndDevice(): ChildAndDeviceId

    /**
     * The Throws annotation only declares the exception to Java callers. Kotlin callers are not
     * forced to catch DefaultChildException, so wrap the call where a failure must be handled.
     */
    @Throws(DefaultChildException::class)
    suspend fun getCurrentNullableChildAndDevice(): NullableChildAndDeviceId

    suspend fun getCurrentChildLastOnline(): String?

    suspend fun getCurrentChildLastBatteryState(param: DefaultChildParam): CurrentChildLastBatteryState

    /**
     * CreateTempFileForChildAvatar passes the returned String straight to its caller without
     * changing it.
     */
    suspend fun createTempFileForChildAvatar(): String

    suspend fun deleteChild(deleteChildParam: DeleteChildParam): DeleteChild

    suspend fun deleteDevice(deleteDeviceParam: DeleteDeviceParam): DeleteDevice

    suspend fun deviceCount(): Int

    suspend fun getAllAvatars(): DefaultChildAvatar

    /**
     * The stream may be null, so callers must check it before writing avatar data.
     */
    suspend fun saveChildAvatar(uri: String): OutputStream?

    suspend fun setAvatarToCachedChild(uri: String)

    suspend fun removeChildAvatarTempFiles()

    /**
     * deviceId is nullable, so a child can be selected without naming a device, and the student
     * flag is passed along with the ids.
     */
    suspend fun selectChildAndDevice(
        childId: String,
        deviceId: String?,
        student: Boolean,
    )

    suspend fun generatePairCode(generatePairCodeParam: GeneratePairCodeParam): GeneratePairCode

    /**
     * Of all the Flow members it is the only one that takes a parameter, so each call yields a
     * stream scoped to the given DefaultChildParam.
     */
    fun childConnectionStatus(param: DefaultChildParam): Flow<ChildConnectionStatus>

    suspend fun createChild(createChildParam: CreateChildParam,): CreateChild

    suspend fun updateChild(updateChildParam: UpdateChildParam,): UpdateChild
}
