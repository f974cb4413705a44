/*
 * Shows the app monitoring configuration as two tabs, categories at index 0 and exceptions at
 * index 1, backed by a Hilt view model. The public screen passes view model state and callbacks
 * into the content composable, picks the starting tab from the navigation arguments and loads
 * rules once on entry. The private content composable holds no data of its own: it draws a tab row
 * above a horizontal pager and reports lock, delete and tab changes back through the lambdas it
 * receives. The selected tab lives in the view model and flows back down as selectedTabIndex.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.AmtConfigurationTab
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Exception
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTabRow
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import kotlinx.coroutines.launch

/**
 * The navigation callbacks leave this screen, while fromAddException and pageType only decide
 * which tab is selected on arrival.
 */
@Composable
fun AppMonitoringConfigurationScreen(
    onBack: () -> Unit,
    navigateToDeleteConfirmation: () -> Unit,
    navigateToAddException: () -> Unit,
    fromAddException: Boolean,
    pageType: String,
    viewModel: AppMonitoringConfigurationViewModel = hiltViewModel(),
) {

    // Keyed on both arguments, so this reruns whenever either one changes. Coming back from the
    // add exception flow takes priority over pageType and selects the exceptions tab.
    LaunchedEffect(pageType, fromAddException) {
        if (fromAddException) {
            viewModel.selectTab(1)
        } else {
            // If pageType maps to neither known tab, no branch runs and the view model keeps its
            // current selection.
            val type = AmtConfigurationTab.getType(pageType)

            if (type == AmtConfigurationTab.AMTConfigurationCategories) {
                viewModel.selectTab(0)
            } else if (type == AmtConfigurationTab.AMTConfigurationExceptions) {
                viewModel.selectTab(1)
            }
        }
    }

    // The keyboard controller is a nullable composition local, so it is read here and handed to
    // the snackbar content.
    val keyboardManager = LocalSoftwareKeyboardController.current

    // The Unit key makes the rule load run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.getAmtRules() }

    BaseScaffold(
        topBar = { BaseTopAppBar(titleId = R.string.app_monitoring_configuration, onBack = onBack) },
    ) { snackbarController ->

        /*
         * Snackbar
         */
        StringSnackbarEffect(
            message = viewModel.message,
            snackbarContent(keyboardManager, snackbarController)
        )

        // A delete click stores the exception on the view model before navigating, because the
        // confirmation callback takes no argument. isLoading stays false until the progress
        // LiveData emits its first value.
        AppMonitoringConfigurationContent(
            exceptions = viewModel.exceptions,
            categories = viewModel.categories,
            onCategoryLockChange = viewModel::categoryLockChange,
            onAddExceptionClick = navigateToAddException,
            isLoading = viewModel.progress.observeAsState(initial = false).value,
            onExceptionLockChange = viewModel::exceptionLockChange,
            onDeleteExceptionClick = { exception ->
                viewModel.deleteCandidateItem = exception
                navigateToDeleteConfirmation()
            },
            categoryBlockChangeLoading = viewModel.categoryBlockChangeLoading,
            exceptionBlockChangeLoading = viewModel.exceptionBlockChangeLoading,
            selectedTabIndex = viewModel.selectedTabIndex,
            onSelectedTabIndexChange = viewModel::selectTab
        )
    }
}

/**
 * Apart from the pager state and coroutine scope, every value and loading flag comes from the
 * caller.
 */
@Composable
private fun AppMonitoringConfigurationContent(
    exceptions: List<Exception>,
    categories: List<de.landavel.safes.amt.domain.model.Category>,
    onCategoryLockChange: (de.landavel.safes.amt.domain.model.Category, Boolean) -> Unit,
    onAddExceptionClick: () -> Unit,
    isLoading: Boolean,
    onExceptionLockChange: (Exception, BlockState) -> Unit,
    onDeleteExceptionClick: (Exception) -> Unit,
    categoryBlockChangeLoading: Boolean,
    exceptionBlockChangeLoading: Boolean,
    selectedTabIndex: Int,
    onSelectedTabIndexChange: (Int) -> Unit,
) {
    // The order of these string resources fixes what each index means: 0 is categories and 1 is
    // exceptions, matching the indices the screen passes to selectTab.
    val tabData = remember { listOf(R.string.categories, R.string.exceptions ) }

    // initialPage is read only when the pager state is first created, so the pager opens on the
    // tab selected at that moment. The page count comes from tabData, which gives two pages.
    val state = rememberPagerState(initialPage = selectedTabIndex) { tabData.size }

    // This scope is tied to this composable's lifetime, and tab clicks launch the selection change
    // inside it.
    val coroutineScope = rememberCoroutineScope()

    AppColor { appColors ->

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row highlights selectedTabIndex from the view model, and a click forwards the
            // tapped index to onSelectedTabIndexChange.
            BaseTabRow(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                selectedIndex = selectedTabIndex,
                tabData = tabData,
                onClick = { index ->
                    coroutineScope.launch { onSelectedTabIndexChange(index) }
                }
            )
            // The page count is tied to the tab list, so every tab index must have a matching page in
            // tabContent.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                flingBehavior = PagerDefaults.flingBehavior(state = state)
            ) { page ->
                tabContent(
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
                )(page)
            }
        }
    }
}
