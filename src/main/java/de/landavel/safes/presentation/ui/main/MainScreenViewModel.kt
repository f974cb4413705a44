/*
 * Main-screen state holder: it exposes access and payment streams, keeps a Compose flag for unread
 * notifications, and copies the merged children-and-devices streams into childList. Properties and
 * init blocks run top to bottom, so the second init block relies on childList being created above
 * it. It also asks for the chat unread count once per ViewModel.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.domain.usecase.interactor.AppInteractor
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

@HiltViewModel
class MainScreenViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val notificationInteractor: NotificationInteractor,
    private val chatInteractor: ChatInteractor,
    private val appInteractor: AppInteractor,
) : ChildAwareViewModel() {

    val activityReportAccess: Flow<ActivityReportAccess> = accessInteractor.activityReportAccess(Unit)

    val featureAccess: Flow<FeatureAccess> = accessInteractor.featuresAccess(Unit)

    var hasNotification by mutableStateOf(false)

    init {
        // The callback turns the count into a flag: 3 gives true and 0 gives false.
        notificationInteractor.getUnreadCount(Unit) { hasNotification = it > 0 }
    }

    val childList = MutableStateFlow(listOf<ChildAndDevice>())

    val requiredToShowPayment: LiveData<Boolean> = appInteractor.requiredToShowPayment(Unit).toLiveData()

    fun setPaymentShowed() {
        invoke(appInteractor.setPaymentShowed, Unit)
    }

    var webEngageDeepLink by mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            // Both streams feed one collector, so whichever emits last sets childList. Collection
            // stops when viewModelScope is cleared.
            merge(childInteractor.childrenAndDevicesOnDefaultChanged(Unit), childInteractor.childrenAndDevices(Unit))
                .collect {
                    // tryEmit on a MutableStateFlow never fails, and a list equal to the current
                    // one is not passed on again to collectors.
                    childList.tryEmit(it)
                }
        }

        getUnreadMessagesCount()
    }

    fun onNotificationSelect() {
        // Clears only the local flag; nothing here tells the notification interactor.
        hasNotification = false
    }

    private fun getUnreadMessagesCount() {
        chatInteractor.fetchChannelsUnreadMessagesCount(Unit)
    }
}
