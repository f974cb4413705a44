/*
 * Holds the state of the notification filter sheet as two Compose snapshot lists, one of
 * notification types and one of devices. fetchData fills these lists from interactor flows. Toggle
 * changes are sent to interactor update use cases through the base class invoke helper. Each fetch
 * cancels the previous collector for each list, so only one collector writes to a list.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.notification.domain.model.NotificationFilterDevice
import de.landavel.safes.notification.domain.model.NotificationFilterType
import de.landavel.safes.notification.domain.model.UpdateFilterDeviceParam
import de.landavel.safes.notification.domain.model.UpdateFilterTypeParam
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationFilterViewModel @Inject constructor(
    private val interactor: NotificationInteractor
) : BaseViewModel() {

    /**
     * Compose observes this list; its contents are replaced in full on every emission.
     */
    val types: SnapshotStateList<NotificationFilterType> = mutableStateListOf<NotificationFilterType>()
    val devices: SnapshotStateList<NotificationFilterDevice> = mutableStateListOf<NotificationFilterDevice>()

    /**
     * Kept so that a repeated fetchData can cancel the earlier collection before it starts a new
     * one.
     */
    private var typesJob: Job? = null
    private var devicesJob: Job? = null

    /**
     * Only the device id and the new flag are sent, and the list changes only when the device flow
     * emits again.
     */
    fun deviceSelectionChanged(item: NotificationFilterDevice, isActive: Boolean) = invoke(
        interactor.updateFilterDeviceStatus,
        UpdateFilterDeviceParam(
            deviceId = item.deviceId,
            isActive = isActive
        )
    )

    /**
     * Sends the raw value of the type's notificationType rather than the item itself.
     */
    fun typeSelectionChanged(item: NotificationFilterType, isActive: Boolean) = invoke(
        interactor.updateFilterTypeStatus,
        UpdateFilterTypeParam(
            type = item.notificationType.value,
            isActive = isActive
        )
    )

    override suspend fun fetchData() {
        // Suspends for 100 ms before the collectors start.
        delay(100)

        typesJob?.cancel()
        typesJob = viewModelScope.launch {
            // Clearing and then adding makes the list match the latest emission, and an empty
            // emission leaves it empty.
            interactor.notificationFilterTypes.execute(Unit).collect { filterTypes ->
                types.clear()
                types.addAll(filterTypes)
            }
        }
        devicesJob?.cancel()
        devicesJob = viewModelScope.launch {
            interactor.notificationFilterDevices.execute(Unit).collect { filterDevices ->
                devices.clear()
                devices.addAll(filterDevices)
            }
        }
    }
}
