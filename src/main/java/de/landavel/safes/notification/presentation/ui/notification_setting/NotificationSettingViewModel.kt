/*
 * Backs the notification settings screen. It loads the configs at creation, tracks whether the
 * parent has an e-mail address, and applies the switches for types, children and e-mail report
 * types. Each update calls its use case first. Only on success does it rewrite the matching
 * entries of notificationConfig by copying, so the shown state follows what the server accepted.
 * Each kind of update has its own loading flag. Only the initial load sets an error flag; the
 * updates pass their errors to onError().
 */
package de.landavel.safes.notification.presentation.ui.notification_setting

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.model.NotificationEmailReportAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.notification.domain.model.EmailReportConfig
import de.landavel.safes.notification.domain.model.EmailReportParam
import de.landavel.safes.notification.domain.model.NotificationChildConfigParam
import de.landavel.safes.notification.domain.model.NotificationConfigParam
import de.landavel.safes.notification.domain.model.NotificationConfigs
import de.landavel.safes.notification.domain.model.NotificationType
import de.landavel.safes.notification.domain.usecase.interactor.NotificationInteractor
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationSettingViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val notificationInteractor: NotificationInteractor,
    parentInteractor: ParentInteractor,
    @Suppress("UNUSED_PARAMETER")
    mixPanelAnalyticsUtil: MixPanelAnalyticsUtil
) : ChildAwareViewModel() {

    /**
     * Access to e-mail reports, exposed as the access interactor returns it.
     */
    val notificationEmailReportAccess: Flow<NotificationEmailReportAccess> =
        accessInteractor.notificationEmailReportAccess(Unit)

    /**
     * Null until the first load succeeds.
     */
    var notificationConfig by mutableStateOf<NotificationConfigs?>(null)
        private set

    var getNotificationConfigLoading by mutableStateOf(false)
        private set

    var getNotificationConfigError by mutableStateOf(false)
        private set

    /**
     * Loading flag of the per-child switch update.
     */
    var updateDeviceStateLoading by mutableStateOf(false)
        private set

    /**
     * Loading flag of the e-mail report type update.
     */
    var updateEmailReportStateLoading by mutableStateOf(false)
        private set

    /**
     * Loading flag of the per-type switch update.
     */
    var updateConfigurationTypeStateLoading by mutableStateOf(false)
        private set

    /**
     * True while the parent has no e-mail address, so e-mail reports cannot be sent yet.
     */
    var hasNoEmail by mutableStateOf(false)
        private set

    init {
        // The load starts from init, and getNotificationConfig can be called again to reload.
        getNotificationConfig()
        viewModelScope.launch {
            parentInteractor.currentParent(Unit).collect {
                // A null or empty email both count as missing. The flag follows every change of
                // the current parent.
                hasNoEmail = it.email.isNullOrEmpty()
            }
        }
    }

    fun getNotificationConfig() {
        // Cleared before each attempt, so a reload hides the previous error while it runs.
        getNotificationConfigError = false
        invoke(
            notificationInteractor.getNotificationConfigs,
            Unit,
            onError = { getNotificationConfigError = true }
        ) {
            // Replaces the whole config with the loaded one.
            notificationConfig = it
        }.onProgressChanged { getNotificationConfigLoading = it }
    }

    /**
     * The switch follows the stored config, so the config is only changed once the server accepted
     * the new state.
     */
    fun updateNotificationConfig(type: NotificationType, isChecked: Boolean) {
        invoke(
            notificationInteractor.updateNotificationTypeConfig,
            NotificationConfigParam(status = isChecked, type = type)
        ) {
            // If the config never loaded, it stays null and the accepted change is not shown.
            // Example: turning type X off maps [X on, Y on] to [X off, Y on].
            notificationConfig = notificationConfig?.let { configs ->
                configs.copy(childNotificationTypeConfig = configs.childNotificationTypeConfig.map {
                    if (it.type == type) it.copy(isActive = isChecked) else it
                })
            }
        }.onError().onProgressChanged { updateConfigurationTypeStateLoading = it }
    }

    fun updateNotificationChildConfig(childId: String, isChecked: Boolean) {
        invoke(
            notificationInteractor.updateChildNotificationConfig,
            NotificationChildConfigParam(status = isChecked, childId = childId)
        ) {
            // Every entry with this childId takes the new state, and the others keep theirs.
            // Nothing changes while the config is null.
            notificationConfig = notificationConfig?.let { configs ->
                configs.copy(childNotificationConfig = configs.childNotificationConfig.map {
                    if (it.childId == childId) it.copy(isActive = isChecked) else it
                })
            }
        }.onError().onProgressChanged { updateDeviceStateLoading = it }
    }

    fun updateEmailReportType(config: EmailReportConfig, isSelected: Boolean) {
        invoke(
            notificationInteractor.updateEmailReportType,
            EmailReportParam(active = isSelected, type = config.type)
        ) {
            // Matches entries by type, so every e-mail report entry with the config's type is set
            // to isSelected. Nothing changes while the config is null.
            notificationConfig = notificationConfig?.let { configs ->
                configs.copy(emailReportConfigs = configs.emailReportConfigs.map {
                    if (it.type == config.type) it.copy(active = isSelected) else it
                })
            }
        }.onError().onProgressChanged { updateEmailReportStateLoading = it }
    }
}
