/*
 * Base view model for screens that show children. It exposes the child list, device access and the
 * current connection state, and forwards device selection to ChildInteractor.
 */
package de.landavel.safes.child.presentation

import androidx.lifecycle.LiveData

import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.model.ChildConnectionState
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor

import kotlinx.coroutines.flow.Flow

abstract class ChildAwareViewModel : BaseViewModel() {

    /**
     * Subclasses supply both interactors. The lazy properties below read them only on first
     * access, so they must be set before any of those properties is read.
     */
    abstract val accessInteractor: AccessInteractor
    abstract val childInteractor: ChildInteractor

    val children: LiveData<List<ChildAndDevice>> by lazy {
        toLiveData(childInteractor.childrenAndDevicesOnDefaultChanged(Unit))
    }

    val deviceAccess: LiveData<DeviceAccess> by lazy {
        toLiveData(accessInteractor.deviceAccess(Unit))
    }

    val currentChildConnectionState: Flow<ChildConnectionState> by lazy {
        childInteractor.currentChildConnectionStateStream(Unit)
    }

    /**
     * Unpacks the id into the positional Triple that selectDevice takes: child id, then device id,
     * then the student flag.
     */
    fun selectDevice(param: ChildAndDeviceId) {
        childInteractor.selectDevice(Triple(param.childId, param.deviceId, param.student))
    }
}
