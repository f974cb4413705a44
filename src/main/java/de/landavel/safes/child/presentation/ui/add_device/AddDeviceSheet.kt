/*
 * Shows a sheet for pairing a child's device. It displays the child's avatar and name, a pair
 * code, the code's countdown, a refresh control and a download prompt for the kids app.
 * AddDeviceSheet gets its view model from Hilt and starts it with the child id. It passes the view
 * model's values into the stateless AddDeviceContent, so all logic stays in the view model and the
 * content only renders. The sheet reports success upward when the addDevice flow emits a non-null
 * value.
 */
package de.landavel.safes.child.presentation.ui.add_device

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetTopBar
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R

@Composable
fun AddDeviceSheet(
    childId: String,
    onDismiss: () -> Unit,
    onPairSuccess: () -> Unit,
    onSafesKidsAppDownloadClick: () -> Unit,
    viewModel: AddDeviceViewModel = hiltViewModel()
) {
    // Starts as null, so the sheet treats "no value yet" as "not paired".
    val addDeviceResponse by viewModel.addDevice.collectAsState(initial = null)

    // Pairing is done once the device setup result arrives
    LaunchedEffect(addDeviceResponse) {
        // The effect is keyed on the response value, so it reruns only when that value changes.
        // The initial null does nothing, and a later non-null value triggers onPairSuccess once
        // per distinct value.
        if (addDeviceResponse != null) {
            onPairSuccess()
        }
    }

    // Keyed on childId, so initChild runs on the first composition and again only if a different
    // child id is passed in. It does not run on every recomposition.
    LaunchedEffect(childId) {
        viewModel.initChild(childId)
    }

    BaseWrapScaffold(
        topBar = {
            SheetTopBar(R.string.pair_code, Color.Transparent, onDismiss)
        }
    ) {
        // The avatar is turned from null into an empty string because the content takes a non-null
        // String. Loading starts as false until the progress LiveData emits, so refresh is enabled
        // at first. Refresh is passed as a method reference to generatePairCode.
        AddDeviceContent(
            childName = viewModel.childName,
            childAvatar = viewModel.childAvatar.orEmpty(),
            pairCode = viewModel.pairCode,
            remainingTime = viewModel.remainingTime,
            loading = viewModel.progress.observeAsState(initial = false).value,
            onPairCodeRefreshClick = viewModel::generatePairCode,
            onSafesKidsAppDownloadClick = onSafesKidsAppDownloadClick
        )
    }
}

/**
 * Holds no state of its own. Every value and callback comes from parameters, so it can be rendered
 * with fixed inputs.
 */
@Composable
private fun AddDeviceContent(
    childName: String,
    childAvatar: String,
    pairCode: String,
    remainingTime: Int,
    loading: Boolean,
    onPairCodeRefreshClick: () -> Unit,
    onSafesKidsAppDownloadClick: () -> Unit,
) = AppColor { appColors ->
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The placeholder and error drawable are the same, so a loading or failing avatar URL
            // shows the same default child icon.
            BaseAsyncImage(
                url = childAvatar,
                modifier = Modifier
                    .padding(4.dp)
                    .requiredSize(40.dp)
                    .clip(CircleShape),
                placeHolderId = R.drawable.ic_child_avatar,
                errorId = R.drawable.ic_child_avatar
            )
            Text(
                text = childName,
                color = appColors.primaryShadow1,
                overflow = TextOverflow.Ellipsis,
                style = Type.semiBold.body2
            )
        }
        // The wide letter spacing separates the code's characters for reading and typing on the
        // other device.
        Text(
            text = pairCode,
            modifier = Modifier.padding(top = 48.dp),
            color = appColors.primaryShadow1,
            letterSpacing = 10.sp,
            overflow = TextOverflow.Ellipsis,
            style = Type.bold.h1
        )
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // formatElapsedTime reads the value as seconds. For example, 125 becomes "02:05" and
            // 3725 becomes "1:02:05".
            val remainingTimeFormatted = DateUtils.formatElapsedTime(remainingTime.toLong())
            Text(
                text = remainingTimeFormatted,
                color = appColors.primaryShadow1,
                overflow = TextOverflow.Ellipsis,
                style = Type.bold.subtitle2
            )
            // While loading is true the icon ignores taps, which blocks a second refresh request
            // until the first finishes. The unbounded ripple is drawn beyond the icon's own
            // bounds.
            BaseIcon(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false
                        ),
                        enabled = !loading,
                        onClick = onPairCodeRefreshClick
                    ),
                iconId = R.drawable.ic_paircode_refresh,
                tint = appColors.primaryShadow1
            )
        }
        // With indication set to null, tapping this text shows no visual feedback. The click only
        // forwards to the download callback.
        Text(
            text = stringResource(id = R.string.havent_installed_kid),
            modifier = Modifier
                .padding(top = 56.dp, bottom = 48.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSafesKidsAppDownloadClick),
            color = appColors.info,
            overflow = TextOverflow.Ellipsis,
            style = Type.regular.body2
        )
    }
}
