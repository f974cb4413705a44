/*
 * Bundles the child-related use cases into one injectable object, so a consumer takes a single
 * dependency instead of twenty-five. The class has no logic or state of its own. Each use case
 * arrives through constructor injection and is exposed as a public read-only property. Callers
 * invoke a use case directly through that property, as ChildAwareViewModel does with
 * childrenAndDevicesOnDefaultChanged(Unit) and selectDevice(Triple(...)). Nothing here imposes an
 * order on these calls.
 */
package de.landavel.safes.child.domain.usecase.interactor

import de.landavel.safes.child.domain.usecase.CacheChildData
import de.landavel.safes.child.domain.usecase.ChildPresence
import de.landavel.safes.child.domain.usecase.ChildSetup
import de.landavel.safes.child.domain.usecase.ChildrenAndDevices
import de.landavel.safes.child.domain.usecase.ChildrenAndDevicesOnDefaultChanged
import de.landavel.safes.child.domain.usecase.CreateChild
import de.landavel.safes.child.domain.usecase.CreateTempFileForChildAvatar
import de.landavel.safes.child.domain.usecase.CurrentChildAndDevice
import de.landavel.safes.child.domain.usecase.CurrentChildConnectionStateStream
import de.landavel.safes.child.domain.usecase.DeleteChild
import de.landavel.safes.child.domain.usecase.GeneratePairCode
import de.landavel.safes.child.domain.usecase.GetAllAvatars
import de.landavel.safes.child.domain.usecase.GetAvatars
import de.landavel.safes.child.domain.usecase.GetChildAvatarOutputStream
import de.landavel.safes.child.domain.usecase.GetChildByChildId
import de.landavel.safes.child.domain.usecase.GetChildCacheData
import de.landavel.safes.child.domain.usecase.GetChildrenAndDevices
import de.landavel.safes.child.domain.usecase.GetCurrentChild
import de.landavel.safes.child.domain.usecase.GetCurrentChildLastBatteryState
import de.landavel.safes.child.domain.usecase.GetCurrentChildLastOnline
import de.landavel.safes.child.domain.usecase.GetCurrentDevicePlatform
import de.landavel.safes.child.domain.usecase.HasStudent
import de.landavel.safes.child.domain.usecase.SelectDevice
import de.landavel.safes.child.domain.usecase.SetAvatarUriToCache
import de.landavel.safes.child.domain.usecase.UpdateChild

import javax.inject.Inject

class ChildInteractor @Inject constructor(
        val getChildByChildId: GetChildByChildId,
        val getChildrenAndDevices: GetChildrenAndDevices,
        val childrenAndDevicesOnDefaultChanged: ChildrenAndDevicesOnDefaultChanged,
        val childrenAndDevices: ChildrenAndDevices,
        val selectDevice: SelectDevice,
        val currentChildAndDevice: CurrentChildAndDevice,
        val updateChild: UpdateChild,
        val createChild: CreateChild,
        val deleteChild: DeleteChild,
        val generatePairCode: GeneratePairCode,
        val getAvatars: GetAvatars,
        val getAllAvatars: GetAllAvatars,
        val getCurrentChild: GetCurrentChild,
        val getCurrentChildLastOnline: GetCurrentChildLastOnline,
        val currentChildConnectionStateStream: CurrentChildConnectionStateStream,
        val childPresence: ChildPresence,
        val childSetup: ChildSetup,
        val createTempFileForChildAvatar: CreateTempFileForChildAvatar,
        val getChildAvatarOutputStream: GetChildAvatarOutputStream,
        val setAvatarUriToCache: SetAvatarUriToCache,
        val cacheChildData: CacheChildData,
        val getChildCacheData: GetChildCacheData,
        val getCurrentDevicePlatform: GetCurrentDevicePlatform,
        val getCurrentChildLastBatteryState: GetCurrentChildLastBatteryState,
        val hasStudent: HasStudent
)
