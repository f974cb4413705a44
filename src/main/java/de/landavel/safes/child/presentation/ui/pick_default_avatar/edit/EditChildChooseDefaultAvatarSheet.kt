/*
 * Shows a screen where the user picks one avatar from a horizontal row of image URLs and confirms
 * it with a button. The outer composable reads the avatar list, error flag, loading state and
 * current avatar from the view model and passes them to ChooseDefaultAvatarContent. That content
 * keeps its own pending choice and calls viewModel.selectAvatar only when the button is pressed.
 * When the view model's avatarSelectDone event arrives, onDone runs once.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.edit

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
fun EditChildChooseDefaultAvatarSheet(
    onDismiss: () -> Unit,
    onDone: () -> Unit,
    navigateBackToChooseAvatar: () -> Unit,
    viewModel: EditChooseDefaultAvatarViewModel = hiltViewModel()
) {

    // System back calls onDismiss, while the top bar's back arrow calls
    // navigateBackToChooseAvatar, so the two exits lead to different places.
    BackHandler(onBack = onDismiss)

    // The effect relaunches whenever avatarSelectDone changes. getContentIfNotHandled yields the
    // content only the first time, so recomposing or relaunching with the same event does not call
    // onDone a second time.
    LaunchedEffect(viewModel.avatarSelectDone) {
        viewModel.avatarSelectDone?.getContentIfNotHandled()?.let {
            onDone()
        }
    }

    BaseWrapScaffold(
        topBar = {
            SheetTopBar(
                titleId = R.string.choose_an_avatar,
                onBack = navigateBackToChooseAvatar,
                backgroundColor = Color.Transparent
            )
        }
    ) {

        val avatars = viewModel.avatars
        val error = viewModel.isFetchError
        // observeAsState starts at false, so no loading indicator shows before progress emits its
        // first value.
        val loading = viewModel.progress.observeAsState(false).value

        ChooseDefaultAvatarContent(
            avatars = avatars,
            error = error,
            onRetryClick = { viewModel.fetchAvatars() },
            loading = loading,
            selectAvatar = { viewModel.selectAvatar(it) },
            selectedAvatar = viewModel.childAvatar
        )
    }
}

@Composable
private fun ChooseDefaultAvatarContent(
    avatars: List<String>,
    error: Boolean,
    onRetryClick: () -> Unit,
    loading: Boolean,
    selectAvatar: (String) -> Unit,
    selectedAvatar: String?
) {

    // The pending choice is keyed on selectedAvatar, so it resets whenever the view model's avatar
    // changes, while taps in between only change this local state. For example, if the view model
    // holds "a" and the user taps "b", then "b" is highlighted; if the view model later reports
    // "c", the choice becomes "c".
    val selectAvatarState = remember(selectedAvatar) {
        mutableStateOf(selectedAvatar)
    }

    AppColor { appColors ->
        BaseLoadingRetry(isLoading = loading, isError = error, onRetryClick = onRetryClick) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                LazyRow(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .requiredHeight(60.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each item compares its URL with the pending choice by string equality, so
                    // two equal URLs in the list would both be highlighted.
                    items(avatars) {
                        AvatarItem(
                            url = it,
                            selected = selectAvatarState.value == it,
                            onClick = { selectAvatarState.value = it },
                            appColors
                        )
                    }
                }

                // The button is enabled once any choice exists, either the view model's current
                // avatar or a tapped one. It stays disabled only while both are null.
                val isAvatarSelected = selectAvatarState.value != null
                BaseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 32.dp),
                    textId = R.string.select_avatar,
                    enabled = isAvatarSelected,
                    onClick = {
                        selectAvatarState.value?.let {
                            // The choice reaches the view model only here; tapping items just
                            // moves the highlight inside this composable.
                            selectAvatar(it)
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun AvatarItem(url: String, selected: Boolean, onClick: () -> Unit, appColors: Colors) {
    // Clipping comes before the border and background so both are drawn within the circle. The 2dp
    // border is always present and is merely transparent when unselected, so selecting an item
    // changes only its colour. Each item remembers its own interaction source for the ripple.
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
                onClick = onClick
            ),
        url = url
    )
}
