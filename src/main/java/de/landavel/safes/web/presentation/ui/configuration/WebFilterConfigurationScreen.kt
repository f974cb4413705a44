/*
 * Shows a web filter configuration screen with two tabs, categories and exceptions, backed by a
 * Hilt view model. The screen chooses the starting tab from its navigation arguments and refreshes
 * the view model once. It then passes the view model's lists, loading flags, selected tab and
 * callbacks down to the content composable. The content composable draws a tab row and a pager.
 * The selected tab lives only in the view model, so tab clicks go through selectTab and come back
 * as selectedTabIndex. Opening the exceptions tab is gated on the exception access flag.
 */
package de.landavel.safes.web.presentation.ui.configuration

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.access.domain.model.WebFilterAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTabRow
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.web.R
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebCategory
import de.landavel.safes.web.domain.model.WebException
import de.landavel.safes.web.domain.model.WebFilterConfigurationTab
import de.landavel.safes.web.presentation.ui.configuration.component.WebFilterConfigurationTopBar

/**
 * Links the view model to the content. For a delete click, the exception is stored in
 * viewModel.deleteCandidateItem before navigateToDeleteConfirmation runs, so the candidate is
 * already set when the confirmation route opens.
 */
@Composable
internal fun WebFilterConfigurationScreen(
    navigateToOnboarding: () -> Unit,
    navigateToDeleteConfirmation: () -> Unit,
    onBack: () -> Unit,
    navigateToAddException: () -> Unit,
    navigateToPayment: () -> Unit,
    fromAddException: Boolean,
    pageType: String,
    viewModel: WebFilterConfigurationViewModel = hiltViewModel(),
) {
    // Pick the initial tab from the navigation arguments
    LaunchedEffect(key1 = pageType, key2 = fromAddException) {
        // fromAddException takes precedence over pageType, so coming back from adding an exception
        // always lands on index 1. The effect runs again whenever either key changes.
        if(fromAddException){
            viewModel.selectTab(1)
        }else{
            // If pageType maps to neither known tab, selectTab is not called and the view model
            // keeps its current index.
            val type = WebFilterConfigurationTab.getType(pageType)
            if(type == WebFilterConfigurationTab.WebFilterConfigurationCategories) {
                viewModel.selectTab(0)
            }else if(type == WebFilterConfigurationTab.WebFilterConfigurationExceptions) {
                viewModel.selectTab(1)
            }
        }
    }
    // Until the LiveData emits, access is WebFilterAccess.default, so isExceptionAvailable starts
    // from that default's exception value.
    val access by viewModel.webFilterAccess.observeAsState(initial = WebFilterAccess.default)
    // The controller can be null, which is why hiding the keyboard below uses a safe call.
    val keyboardManager = LocalSoftwareKeyboardController.current
    // Keyed on Unit, refresh runs once per entry into composition rather than on every
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(key1 = Unit) {
        viewModel.refresh()
    }
    BaseScaffold(
        topBar = {
            WebFilterConfigurationTopBar(onBack, navigateToOnboarding)
        },
        content = { snackbarController ->
            StringSnackbarEffect(
                message = viewModel.message,
                { message ->
                    keyboardManager?.hide()
                    // Every message from the view model is shown as an Error snackbar, after the
                    // soft keyboard has been hidden.
                    snackbarController.show(SnackbarType.Error, message = message)
                }
            )
            SafeSearchConfigurationContent(
                exceptions = viewModel.exceptions,
                categories = viewModel.categories,
                onCategoryLockChange = viewModel::categoryLockChanged,
                onAddExceptionClick = navigateToAddException,
                isLoading = viewModel.progress.observeAsState(initial = false).value,
                onExceptionLockChange = viewModel::exceptionLockChanged,
                onDeleteExceptionClick = { exception ->
                    viewModel.deleteCandidateItem = exception
                    navigateToDeleteConfirmation()
                },
                categoryBlockChangeLoading = viewModel.categoryBlockChangeLoading,
                exceptionBlockChangeLoading = viewModel.exceptionBlockChangeLoading,
                navigateToPayment = navigateToPayment,
                isExceptionAvailable = access.exception,
                selectedTabIndex = viewModel.selectedTabIndex,
                onSelectedTabIndexChange = viewModel::selectTab
            )
        },
    )
}

/**
 * The opt-in covers the pager APIs used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SafeSearchConfigurationContent(
    exceptions: List<WebException>,
    categories: List<WebCategory>,
    onCategoryLockChange: (WebCategory, Boolean) -> Unit,
    onAddExceptionClick: () -> Unit,
    isLoading: Boolean,
    onExceptionLockChange: (WebException, BlockState) -> Unit,
    onDeleteExceptionClick: (WebException) -> Unit,
    categoryBlockChangeLoading: Boolean,
    exceptionBlockChangeLoading: Boolean,
    navigateToPayment: () -> Unit,
    isExceptionAvailable: Boolean,
    selectedTabIndex: Int,
    onSelectedTabIndexChange: (Int) -> Unit,
) {
    // Remembered without keys, so the list is built once. Its order defines the indices: 0 for
    // categories and 1 for exceptions, which match the selectTab calls in the screen and the gate
    // in the tab click.
    val tabData = remember {
        listOf(
            R.string.categories,
            R.string.exceptions
        )
    }
    // The page count is tabData.size, which is 2, and the pager starts on page 0.
    val state = rememberPagerState(initialPage = 0) { tabData.size }
    val coroutineScope = rememberCoroutineScope()

    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The highlighted tab comes from the view model's selectedTabIndex, not from the pager
            // state.
            BaseTabRow(
                modifier = Modifier.padding(16.dp),
                selectedIndex = selectedTabIndex,
                tabData = tabData,
                onClick = remember(
                    isExceptionAvailable,
                    navigateToPayment,
                    onSelectedTabIndexChange
                ) {
                    { index: Int ->
                        // The exceptions tab needs access; otherwise go to payment
                        if (index == 1 && !isExceptionAvailable) {
                            // Example: if access.exception is false, tapping index 1 opens payment
                            // and selectedTabIndex stays as it was, while tapping index 0 always
                            // selects. The remembered lambda is rebuilt when any of its three keys
                            // change, so it sees fresh access.
                            navigateToPayment()
                        } else {
                            onSelectedTabIndexChange(index)
                        }
                    }
                }
            )
            // With user scrolling disabled, swipes cannot move between pages, so the tab row is
            // the only way to switch what is shown.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                flingBehavior = PagerDefaults.flingBehavior(state = state),
                userScrollEnabled = false
            ) {
                // The shown content follows selectedTabIndex, not the page index.
                SafeSearchConfigurationTabContent(
                    isLoading = isLoading,
                    selectedTabIndex = selectedTabIndex,
                    exceptions = exceptions,
                    onAddExceptionClick = onAddExceptionClick,
                    categories = categories,
                    categoryBlockChangeLoading = categoryBlockChangeLoading,
                    onCategoryLockChange = onCategoryLockChange,
                    exceptionBlockChangeLoading = exceptionBlockChangeLoading,
                    onExceptionLockChange = onExceptionLockChange,
                    onDeleteExceptionClick = onDeleteExceptionClick
                )
            }
        }
    }
}
