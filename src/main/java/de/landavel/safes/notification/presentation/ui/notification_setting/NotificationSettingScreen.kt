/*
 * Renders the notification settings page from state held by a Hilt-provided view model. The screen
 * composable reads flags, configs and messages from the view model and passes them, with its
 * methods as callbacks, to a stateless content composable. The content shows email reports,
 * devices and notification types in a pull-to-refresh list. Data flows one way: each toggle goes
 * back through a view model method, and the updated state recomposes the list. The content picks
 * one of three views in fixed order: loading, error, then the list.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.access.domain.model.NotificationEmailReportAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.notification.domain.model.EmailReportConfig
import de.landavel.safes.notification.domain.model.NotificationConfigs
import de.landavel.safes.notification.domain.model.NotificationType
import de.landavel.safes.notification.presentation.ui.notification_setting.component.Devices
import de.landavel.safes.notification.presentation.ui.notification_setting.component.EmailReports
import de.landavel.safes.notification.presentation.ui.notification_setting.component.NotificationConfiguration
import de.landavel.safes.notification.presentation.ui.notification_setting.component.NotificationConfigurationTopBar
import de.landavel.safes.notification.presentation.ui.notification_setting.component.RetryPage

@Composable
fun NotificationSettingScreen(
    onBack: () -> Unit,
    navigateToPayment: () -> Unit,
    navigateToNotificationSheet: () -> Unit,
    viewModel: NotificationSettingViewModel = hiltViewModel(),
) {
    // Until the flow emits, the default access is used, so the email report section first renders
    // with that value.
    val notificationEmailReportAccess by viewModel.notificationEmailReportAccess.collectAsState(NotificationEmailReportAccess.default)

    BaseScaffold(
        topBar = {
            NotificationConfigurationTopBar(onBack)
        },
    ) { snackbarController ->
        StringSnackbarEffect(viewModel.message) {
            // Every message from the view model is shown as a warning, whatever it reports.
            snackbarController.show(SnackbarType.Warning, message = it)
        }
        // Both isRefreshing and getNotificationConfigLoading come from the same view model flag.
        NotificationSettingContent(
            isRefreshing = viewModel.getNotificationConfigLoading,
            configs = viewModel.notificationConfig,
            onNotificationConfigChanged = viewModel::updateNotificationConfig,
            onNotificationChildConfigChanged = viewModel::updateNotificationChildConfig,
            onNotificationEmailReportChanged = { config, isSelected ->
                // Without an e-mail address, enabling a report asks for one first
                if (isSelected && viewModel.hasNoEmail) {
                    // The view model is not called here, so the report stays unselected. Turning a
                    // report off always goes to the view model, even without an e-mail address.
                    navigateToNotificationSheet()
                } else {
                    viewModel.updateEmailReportType(config, isSelected)
                }
            },
            getNotificationConfigError = viewModel.getNotificationConfigError,
            retryGetNotificationConfig = viewModel::getNotificationConfig,
            getNotificationConfigLoading = viewModel.getNotificationConfigLoading,
            updateDeviceStateLoading = viewModel.updateDeviceStateLoading,
            updateEmailReportStateLoading = viewModel.updateEmailReportStateLoading,
            updateConfigurationTypeStateLoading = viewModel.updateConfigurationTypeStateLoading,
            notificationEmailReportAccess = notificationEmailReportAccess,
            showPaymentScreen = navigateToPayment,
            onRefresh = viewModel::getNotificationConfig
        )
    }
}

/**
 * The opt-in is required because the pullrefresh APIs are marked experimental in Compose Material.
 * Apart from the three expand flags, all state and actions come in as parameters.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationSettingContent(
    isRefreshing: Boolean,
    configs: NotificationConfigs?,
    onNotificationConfigChanged: (NotificationType, Boolean) -> Unit,
    onNotificationChildConfigChanged: (String, Boolean) -> Unit,
    onNotificationEmailReportChanged: (EmailReportConfig, Boolean) -> Unit,
    getNotificationConfigError: Boolean,
    retryGetNotificationConfig: () -> Unit,
    getNotificationConfigLoading: Boolean,
    updateDeviceStateLoading: Boolean,
    updateEmailReportStateLoading: Boolean,
    updateConfigurationTypeStateLoading: Boolean,
    notificationEmailReportAccess: NotificationEmailReportAccess,
    showPaymentScreen: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Ties the indicator to isRefreshing. Pulling past the threshold calls onRefresh, and the
    // spinner follows the flag, not the gesture.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    // All three sections start expanded. Only the current values are passed down and no setter is
    // handed out, so they keep these values. Plain remember keeps them across recompositions but
    // not across activity recreation.
    val emailReportExpanded = remember { mutableStateOf(true) }
    val devicesExpand = remember { mutableStateOf(true) }
    val configurationExpand = remember { mutableStateOf(true) }

    AppColor {
        // Loading is checked before error, so a set error flag is not shown while a fetch is
        // running.
        if (getNotificationConfigLoading) {
            BaseLoading()
        } else if (getNotificationConfigError) {
            RetryPage(retryGetNotificationConfig)
        } else {
            // pullRefresh on the Box catches the drag anywhere over the list. The rectangle clip
            // keeps the indicator from drawing outside the box while it is pulled down.
            Box (
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .clip(RectangleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // matchParentSize sizes the list to the Box without changing how the Box is
                // measured. The clip comes after the padding, so the rounded corners sit on the
                // inset area and cut off content scrolling past them.
                LazyColumn(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(24.dp))
                ) {
                    // Spacing is 24 dp at the top, 8 dp between email reports and devices, none
                    // before the configuration section, and 24 dp at the bottom.
                    item { Spacer(Modifier.height(24.dp)) }
                    item {
                        // When configs is null, each section gets null for its data instead of the
                        // list being skipped.
                        EmailReports(
                            emailReportConfigs = configs?.emailReportConfigs,
                            expanded = emailReportExpanded.value,
                            onItemCheckChanged = onNotificationEmailReportChanged,
                            updateEmailReportStateLoading = updateEmailReportStateLoading,
                            notificationEmailReportAccess = notificationEmailReportAccess,
                            showPaymentScreen = showPaymentScreen
                        )
                    }

                    item { Spacer(Modifier.height(8.dp)) }
                    item {
                        Devices(
                            devicesConfigs = configs?.childNotificationConfig,
                            expanded = devicesExpand.value,
                            onItemCheckChanged = onNotificationChildConfigChanged,
                            updateDeviceStateLoading = updateDeviceStateLoading
                        )
                    }

                    item {
                        NotificationConfiguration(
                            configurations = configs?.childNotificationTypeConfig,
                            expanded = configurationExpand.value,
                            onItemCheckChanged = onNotificationConfigChanged,
                            updateConfigurationTypeStateLoading = updateConfigurationTypeStateLoading,
                        )
                    }
                    item { Spacer(Modifier.height(24.dp)) }
                }

                // It is declared after the list, so it draws on top of it, centred at the top of
                // the Box.
                PullRefreshIndicator(
                    isRefreshing,
                    pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
