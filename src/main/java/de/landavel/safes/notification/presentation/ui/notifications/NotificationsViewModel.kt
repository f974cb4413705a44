/*
 * Holds the notifications screen state: the chosen time filter, a paged notification stream, and
 * the unread count with its loading flag. The list is driven by the counter in _refresh. Each bump
 * makes flatMapLatest drop the running paged query and start a new one from the current
 * timeFilter. Changing the time filter only bumps the counter, while refresh also reloads the
 * unread count. Refresh also runs when the filter sheet's event arrives on the shared event bus.
 * On construction it loads notification types, fetches the unread count and starts listening to
 * that bus.
 */
package de.landavel.safes.notification.presentation.ui.notifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.base.presentation.handler.UniversalEvents
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.model.ChildParam
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.notification.domain.model.Notification
import de.landavel.safes.notification.domain.model.NotificationParam
import de.landavel.safes.notification.domain.model.NotificationTimeFilter
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val interactor: NotificationInteractor,
    private val eventHandler: UniversalEventHandler,
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    @Suppress("UNUSED_PARAMETER")
    webEngageAnalytics: WebEngageAnalytics
) : ChildAwareViewModel() {

    /**
     * Starts at All and changes only through setNotificationTimeFilter. Being Compose state, the
     * chips redraw on change, but the list requeries only when _refresh is bumped.
     */
    var timeFilter by mutableStateOf<NotificationTimeFilter>(NotificationTimeFilter.All)
        private set

    /**
     * Null until the first count has been loaded.
     */
    var unreadNotificationCount by mutableStateOf<Int?>(null)
        private set

    var getUnreadNotificationCountLoading by mutableStateOf(false)
        private set

    /**
     * Its value has no meaning; only changes do. MutableStateFlow skips equal values, so every
     * caller adds 1 to force an emission. The initial 0 already starts the first query once
     * notifications is collected.
     */
    private val _refresh = MutableStateFlow(0)

    // A new paged query starts on every refresh, with the time filter selected at that moment.
    val notifications: Flow<PagingData<Notification>> = _refresh.flatMapLatest {
        interactor.getNotifications(NotificationParam(timeFilter))
    }

    init {
        // Loads the notification types and devices the filter sheet offers.
        invoke(interactor.getNotificationTypes, Unit)
        getUnreadNotificationCount()
        // Collection runs in viewModelScope, so it lasts until the ViewModel is cleared.
        viewModelScope.launch {
            // The filter sheet sends this event when its selection is applied.
            eventHandler.universalEventBus.collect {
                // && short-circuits, so getContentIfNotHandled is called only for
                // OnNotificationFilter events; other events' content is left untouched here.
                if (it.name == UniversalEvents.OnNotificationFilter && it.event.getContentIfNotHandled() != null) {
                    refresh()
                }
            }
        }
    }

    /**
     * Each call asks the interactor for a fresh Flow; the type filter check below works the same
     * way.
     */
    fun isDeviceFiltered(): Flow<Boolean> = interactor.isDeviceFilterEnabled()(Unit)

    fun isTypeFiltered(): Flow<Boolean> = interactor.isTypeFilterEnabled()(Unit)

    fun setNotificationTimeFilter(filter: NotificationTimeFilter) {
        // timeFilter is assigned before the bump, so the query started by the new emission reads
        // the new filter. The unread count is not reloaded here, unlike refresh.
        timeFilter = filter
        _refresh.value = _refresh.value + 1
    }

    fun refresh() {
        _refresh.value = _refresh.value + 1
        getUnreadNotificationCount()
    }

    /**
     * Makes the notification's child and device the current one, so the feature opened next shows
     * that device.
     */
    fun selectChildDevice(childId: String, deviceId: String) {
        // If the lookup yields null, student falls back to false and the device is still selected
        // with the given ids.
        invoke(childInteractor.getChildByChildId, ChildParam(childId)) { child ->
            selectDevice(ChildAndDeviceId(childId, deviceId, child?.student ?: false))
        }
    }

    private fun getUnreadNotificationCount() {
        // The result replaces unreadNotificationCount, and onProgressChanged mirrors the request's
        // progress into getUnreadNotificationCountLoading. This lets the screen tell a count still
        // being reloaded from a settled one.
        invoke(interactor.getUnreadCount, Unit) {
            unreadNotificationCount = it
        }.onProgressChanged { getUnreadNotificationCountLoading = it }
    }
}
