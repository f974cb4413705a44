/*
 * Shows a bottom-sheet screen where the user picks a default avatar from two pages of image URLs,
 * one per tab, and confirms the choice with a button. ChooseDefaultAvatarSheet reads the avatar
 * lists, the error and loading flags and the retry and select actions from the view model and
 * passes them down. ChooseDefaultAvatarContent keeps the pending choice in local state and hands
 * it to the view model only when the button is pressed. The sheet then calls onDone once the view
 * model reports that the selection has finished.
 */
package de.landavel.safes.child.presentation.ui.pick_default_avatar.add

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseLoadingRetry
import de.landavel.safes.base.presentation.ui.component.BaseTabRow
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetTopBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.child.R
import kotlinx.coroutines.launch

/**
 * Choose Avatar
 */
@Composable
fun ChooseDefaultAvatarSheet(
    onDismiss: () -> Unit,
    onDone: () -> Unit,
    navigateBackToChooseAvatar: () -> Unit,
    viewModel: ChooseDefaultAvatarViewModel = hiltViewModel()
) {
    // System back dismisses the whole sheet, while the top bar's back arrow calls
    // navigateBackToChooseAvatar instead.
    BackHandler { onDismiss() }
    // The effect is keyed on the current avatarSelectDone value, so it runs again whenever the
    // view model replaces it. onDone fires only when getContentIfNotHandled returns non-null,
    // which keeps one completion from being handled on each recomposition.
    LaunchedEffect(viewModel.avatarSelectDone) {
        if (viewModel.avatarSelectDone?.getContentIfNotHandled() != null) {
            onDone()
        }
    }
    BaseWrapScaffold(topBar = {
        SheetTopBar(
            titleId = R.string.choose_an_avatar,
            backgroundColor = Color.Transparent,
            onBack = navigateBackToChooseAvatar
        )
    }) {
        // Progress is observed with false as its initial value, so the content is not treated as
        // loading until the LiveData emits.
        ChooseDefaultAvatarContent(
            viewModel.boyAvatars,
            viewModel.girlAvatars,
            viewModel.isFetchError,
            viewModel::fetchAvatars,
            viewModel.progress.observeAsState(false).value,
            viewModel::selectAvatar
        )
    }
}

/**
 * Lays out a tab row above a two-page pager of avatar rows and a confirm button, all wrapped in a
 * loading and retry container. The tabs and pager share one pager state. A single selected URL is
 * shared by both pages, so choosing on one page clears the highlight on the other. The selection
 * is held with remember, not rememberSaveable, so it is lost when this content leaves composition.
 */
@Composable
private fun ChooseDefaultAvatarContent(
    boyAvatars: List<String>,
    girlAvatar: List<String>,
    error: Boolean,
    onRetryClick: () -> Unit,
    loading: Boolean,
    selectAvatar: (avatar: String) -> Unit
) {
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    val tabData = remember {
        listOf(R.string.boy, R.string.girl)
    }
    var selectedAvatar: String? by remember {
        mutableStateOf(null)
    }
    AppColor { appColors ->
        BaseLoadingRetry(isLoading = loading, isError = error, onRetryClick = onRetryClick) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The highlighted tab follows pagerState.currentPage, so swiping the pager also
                // moves the tab selection.
                BaseTabRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    selectedIndex = pagerState.currentPage,
                    tabData = tabData,
                    onClick = { index ->
                        coroutineScope.launch {
                            // scrollToPage is a suspend call, so it runs in the remembered scope.
                            // It jumps straight to the page without animating.
                            pagerState.scrollToPage(index)
                        }
                    }
                )
                // The page count of 2 must stay equal to the size of tabData and to the branches
                // of the when below. Any page index without a branch renders an empty row.
                HorizontalPager(count = 2, state = pagerState) {
                    LazyRow(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .requiredHeight(60.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        when (it) {
                            0 -> {
                                // Selection is matched by string equality, so a URL that appears
                                // in both lists is highlighted on both pages.
                                items(boyAvatars) { avatarUrl ->
                                    AvatarItem(
                                        avatarUrl,
                                        selectedAvatar == avatarUrl,
                                        onClick = {
                                            selectedAvatar = avatarUrl
                                        },
                                        appColors
                                    )
                                }
                            }
                            1 -> {
                                items(girlAvatar) { avatarUrl ->
                                    AvatarItem(
                                        avatarUrl,
                                        selectedAvatar == avatarUrl,
                                        onClick = {
                                            selectedAvatar = avatarUrl
                                        },
                                        appColors
                                    )
                                }
                            }
                        }
                    }
                }
                // The button stays disabled until an avatar is chosen. The let still guards the
                // click against a null selection.
                BaseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 32.dp),
                    textId = R.string.select_avatar,
                    enabled = selectedAvatar != null,
                    onClick = {
                        selectedAvatar?.let { selectAvatar(it) }
                    }
                )
            }
        }
    }
}

/**
 * Draws one 60 dp circular avatar image with a 2 dp border in the theme's secondary color when
 * selected and a transparent border otherwise. Clicking it reports through onClick with a ripple.
 * Because clip comes first in the chain, the white background, the image and the ripple are all
 * cut to the circle. The border is drawn over the content, so it shows above the white fill.
 */
@Composable
private fun AvatarItem(
    url: String,
    selected: Boolean,
    onClick: () -> Unit,
    appColors: Colors
) {
    // The interaction source is remembered per item, so ripple state persists across
    // recompositions of that item.
    val interactionSource = remember { MutableInteractionSource() }
    BaseAsyncImage(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .requiredSize(60.dp)
            .clip(shape = CircleShape)
            .border(
                width = 2.dp,
                color = if (selected) appColors.secondary else Color.Transparent,
                shape = CircleShape
            )
            .background(color = Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            ),
        url
    )
}
