/*
 * Lets a parent pick one avatar from a list of image URLs and confirm it. The public sheet feeds
 * the view model's progress, fetch-error and retry state into BaseLoadingRetry, and shows the
 * avatar row inside it. Taps on the row only change a pending choice held in the composable. Only
 * the confirm button passes that choice to the view model's selectAvatar. When the view model's
 * avatarSelectDone event returns content, onDone runs; a system back press dismisses the sheet,
 * while the top bar's back goes to navigateBackToChooseAvatar.
 */
package de.landavel.safes.parent.presentation.pick_default_avatar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseLoadingRetry
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetTopBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.child.R

@Composable
fun ParentChooseDefaultAvatarSheet(
    onDismiss: () -> Unit,
    onDone: () -> Unit,
    navigateBackToChooseAvatar: () -> Unit,
    viewModel: ParentChooseDefaultAvatarViewModel = hiltViewModel(),
) {
    // The effect is keyed on the event object, so it restarts only when the view model exposes a
    // different instance. onDone runs only if getContentIfNotHandled returns non-null at that
    // moment.
    LaunchedEffect(key1 = viewModel.avatarSelectDone) {
        if (viewModel.avatarSelectDone?.getContentIfNotHandled() != null) onDone()
    }

    // A system back press closes the whole sheet, unlike the top bar arrow, which returns to the
    // avatar choice screen.
    BackHandler(onBack = onDismiss)

    BaseWrapScaffold(
        topBar = {
            SheetTopBar(
                titleId = R.string.choose_an_avatar,
                backgroundColor = Color.Transparent,
                onBack = navigateBackToChooseAvatar
            )
        }
    ) {
        // Until progress first emits, observeAsState reports false, so nothing is treated as
        // loading on the first frame.
        BaseLoadingRetry(
            viewModel.progress.observeAsState(false).value,
            viewModel.isFetchError,
            viewModel::fetchAvatars
        ) {
            ChooseDefaultAvatarContent(
                viewModel.avatars,
                viewModel.selectedAvatar,
                viewModel::selectAvatar
            )
        }
    }
}

@Composable
private fun ChooseDefaultAvatarContent(
    avatars: List<String>,
    selectedAvatar: String?,
    selectAvatar: (String) -> Unit,
) {
    // The remember is keyed on selectedAvatar, so local taps survive recomposition but are dropped
    // when the view model's selection changes. For example, if the user taps "b" and
    // selectedAvatar then moves from null to "a", the pending choice becomes "a".
    var recentlySelectedAvatar by remember(key1 = selectedAvatar) { mutableStateOf(selectedAvatar) }
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LazyRow(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .requiredHeight(90.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection is decided by string equality. If the same URL appears twice, both
                // items show as selected.
                itemsIndexed(items = avatars) { _, avatar ->
                    AvatarItem(
                        url = avatar,
                        selected = recentlySelectedAvatar == avatar,
                        onClick = { recentlySelectedAvatar = avatar },
                        appColors = appColors
                    )
                }
            }
            // The button stays disabled until some avatar is pending, either tapped or taken over
            // from selectedAvatar.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 32.dp),
                textId = R.string.select_avatar,
                enabled = recentlySelectedAvatar != null
            ) {
                // The local copy from let is needed because a delegated var can't be smart-cast,
                // even though enabled already rules out null.
                recentlySelectedAvatar?.let { avatar ->
                    selectAvatar(avatar)
                }
            }
        }
    }
}

/**
 * A composable representing an avatar item in a row, which can be clicked to select it.
 * @param url The URL of the avatar image to display.
 * @param selected Whether this avatar is currently selected.
 * @param onClick Callback invoked when the avatar is clicked.
 * @param appColors The colors used for the selection border.
 */
@Composable
private fun AvatarItem(
    url: String,
    selected: Boolean,
    onClick: () -> Unit,
    appColors: Colors
) {
    // The image is clipped to a circle before the border and background are drawn, so both follow
    // the circle. The border always takes 2 dp and is only recolored when selected. The ripple has
    // no separate shape and reacts to the whole 60 dp area.
    BaseAsyncImage(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .requiredSize(60.dp)
            .clip(CircleShape)
            .border(
                width = 2.dp,
                color = if (selected) appColors.secondary else Color.Transparent,
                shape = CircleShape
            )
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            ),
        url = url,
        scale = ContentScale.Fit,
    )
}
