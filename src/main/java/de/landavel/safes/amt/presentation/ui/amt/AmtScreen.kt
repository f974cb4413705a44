/*
 * Shows the content monitoring screen for the current child's device, choosing between a loading
 * indicator, an OS-limitation notice and the monitoring controls. AmtScreen reads state from the
 * view model and hands plain values and callbacks to the private AmtContent, which only lays them
 * out. Switch changes and retries call back into the view model. Opening a report first records
 * the selected item in the view model and then navigates, so the selection is stored before the
 * report screen is reached. The progress LiveData is observed only once the platform lookup has
 * finished and the device is not iOS.
 */
package de.landavel.safes.amt.presentation.ui.amt

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.presentation.ui.amt.component.AppMonitoringConfiguration
import de.landavel.safes.amt.presentation.ui.amt.component.ContentReport
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.no_data.DataNotAvailableReason
import de.landavel.safes.amt.presentation.ui.content_report.no_data.NoDataAvailable
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseLoadingRetry
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.domain.model.Platform

/**
 * Callers can pass their own view model in place of the Hilt-provided default.
 */
@Composable
fun AmtScreen(
    navigateToBlockedContent: () -> Unit,
    navigateToMediaReport: (MediaItemData) -> Unit,
    onBack: () -> Unit,
    viewModel: AmtViewModel = hiltViewModel()
) {
    BaseScaffold(
        topBar = {
            BaseTopAppBar(titleId = R.string.amt, onBack = onBack)
        },
        content = {
            if (viewModel.gettingCurrentChildDevicePlatformLoading) {
                // While the platform lookup runs, neither the notice nor the controls are
                // composed.
                BaseLoading()
            } else if (viewModel.currentChildDevicePlatform == Platform.Ios) {
                // iOS devices get only this notice, with MediaType.UNKNOWN, and never reach the
                // switch or reports.
                NoDataAvailable(
                    childName = viewModel.currentChildName,
                    mediaType = MediaType.UNKNOWN,
                    reason = DataNotAvailableReason.OsLimitation,
                    platform = Platform.Ios
                )
            } else {
                // observeAsState starts from false, so until the LiveData emits, the content is
                // shown rather than the loading state.
                val isInProgress by viewModel.progress.observeAsState(false)
                // isError is true if either the controlled-apps load or the monitoring state load
                // failed, and both share one retry that calls viewModel.refresh.
                AmtContent(
                    onAppMonitoringConfigurationClick = navigateToBlockedContent,
                    onMediaReportClicked = {
                        viewModel.mediaItemSelectedChanged(it)
                        navigateToMediaReport(it)
                    },
                    amtEnabled = viewModel.amtEnabled,
                    onAmtBlockStatusChanged = viewModel::toggleAmtBlockStatus,
                    toggleBlockStateLoading = viewModel.toggleBlockStateLoading,
                    loading = isInProgress,
                    isError = viewModel.getControlledAppsError || viewModel.getAmtStateError,
                    onRetryClick = viewModel::refresh,
                    controlledApps = viewModel.controlledApps
                )
            }
        }
    )
}

@Composable
private fun AmtContent(
    onAppMonitoringConfigurationClick: () -> Unit,
    onMediaReportClicked: (MediaItemData) -> Unit,
    amtEnabled: Boolean,
    onAmtBlockStatusChanged: (Boolean) -> Unit,
    toggleBlockStateLoading: Boolean,
    loading: Boolean,
    isError: Boolean,
    onRetryClick: () -> Unit,
    controlledApps: List<MediaItemData>?
) {
    // BaseLoadingRetry takes the loading and error flags plus a retry callback and wraps the
    // column below.
    AppColor { appColors ->
        BaseLoadingRetry(
            isLoading = loading,
            isError = isError,
            onRetryClick = onRetryClick
        ) {
            // Size changes of the column, such as the report list growing or shrinking, are
            // animated over 500 ms.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    // animate size changes of the content
                    .animateContentSize(
                        animationSpec = tween(durationMillis = 500)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first padding comes before clip and background, so it spaces the card from
                // the screen edges, while the padding after background keeps the label and switch
                // off the card's rounded edges.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(appColors.background)
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label all width the switch leaves, which pushes the
                    // switch to the end of the row.
                    Text(
                        text = stringResource(id = R.string.content_monitoring),
                        modifier = Modifier.weight(1f),
                        color = appColors.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.subtitle2
                    )
                    // checked follows amtEnabled from the view model, not the tap, and the switch
                    // is disabled while a toggle is pending, so a second tap cannot start another
                    // toggle before the first finishes.
                    BaseSwitch(
                        checked = amtEnabled,
                        onCheckChanged = onAmtBlockStatusChanged,
                        enabled = !toggleBlockStateLoading
                    )
                }
                AppMonitoringConfiguration(onClick = onAppMonitoringConfigurationClick)
                // A null list from the view model is shown as an empty one.
                ContentReport(
                    controlledApps = controlledApps.orEmpty(),
                    onMediaItemSelectedChanged = onMediaReportClicked
                )
            }
        }
    }
}
