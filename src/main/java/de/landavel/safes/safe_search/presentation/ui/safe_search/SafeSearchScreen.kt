/*
 * Shows the safe search hub, with a report entry that leads to the report or to payment. The root
 * composable reads state from a Hilt-provided view model and redirects to onboarding while it is
 * unconfirmed. It starts one refresh and passes plain values and callbacks to a stateless content
 * composable. The content composable lays out a scrolling column inside a pull-to-refresh box, and
 * both its spinner and its summary follow the view model's loading flag. In school-limited mode
 * the description and configuration entry are hidden, and the report counts as available without
 * access.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.presentation.ui.safe_search.component.SafeSearchItem
import de.landavel.safes.safe_search.presentation.ui.safe_search.component.SafeSearchTopBar
import de.landavel.safes.safe_search.presentation.ui.safe_search.component.WeeklySearchActivityReport

@Composable
fun SafeSearchScreen(
    navigateToOnboarding: () -> Unit,
    onBack: () -> Unit,
    navigateToConfiguration: () -> Unit,
    navigateToActivityReport: () -> Unit,
    navigateToPayment: () -> Unit,
    viewModel: SafeSearchViewModel = hiltViewModel()
) {
    // Until the access flow emits, ActivityReportAccess.default decides whether the report entry
    // looks available and where a tap on it leads.
    val reportAccess by viewModel.activityReportAccess.collectAsState(ActivityReportAccess.default)
    // The initial value is true, so nothing redirects before the first emission, and a null
    // emission is skipped by the let below.
    val isOnboardingConfirmed by viewModel.isOnboardingConfirmed().collectAsState(true)
    // Keyed on the value, so the effect runs again each time confirmation changes, but it
    // navigates only on an explicit false.
    LaunchedEffect(isOnboardingConfirmed) {
        isOnboardingConfirmed?.let {
            if (!it) {
                navigateToOnboarding()
            }
        }
    }
    // A Unit key runs this once when the screen enters composition, not on recomposition;
    // pull-to-refresh later calls the same refresh.
    LaunchedEffect(Unit) { viewModel.refresh() }
    BaseScaffold(
        topBar = {
            SafeSearchTopBar(
                onBack = onBack,
                onInfoClicked = navigateToOnboarding
            )
        }
    ) { snackbarController ->
        StringSnackbarEffect(message = viewModel.message) { text ->
            snackbarController.show(type = SnackbarType.Error, message = text)
        }
        // A tap on the report opens it when the user is school-limited or has search report
        // access, and otherwise opens payment; with schoolLimited false and searchReport false the
        // user lands on payment. A blocked count of -1 becomes "-", while 12 becomes "12".
        SafeSearchContent(
            navigateToCategories = navigateToConfiguration,
            navigateToReport = {
                if (viewModel.schoolLimited || reportAccess.searchReport) navigateToActivityReport()
                else navigateToPayment()
            },
            report = viewModel.searchReportSummery,
            searchCount = viewModel.totalSearchesCount,
            loading = viewModel.getSearchActivityReportLoading,
            blockedSearchCount = if (viewModel.blockedSearchCount == -1) "-" else viewModel.blockedSearchCount.toString(),
            isReportAvailable = reportAccess.searchReport,
            onRefresh = viewModel::refresh,
            schoolLimited = viewModel.schoolLimited
        )
    }
}

/**
 * The opt-in is required because the material pull-refresh APIs used here are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SafeSearchContent(
    navigateToCategories: () -> Unit,
    navigateToReport: () -> Unit,
    report: List<Triple<String, Int, Int>>,
    searchCount: Int,
    loading: Boolean,
    blockedSearchCount: String,
    isReportAvailable: Boolean,
    onRefresh: () -> Unit,
    schoolLimited: Boolean
) {
    // Because refreshing is bound to loading, the indicator spins for any load in the view model,
    // including the one from the initial refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = loading,
        onRefresh = onRefresh
    )
    // The pullRefresh modifier on the Box picks up overscroll from the scrolling Column inside it.
    // The rectangle clip keeps the indicator from drawing outside the Box while it slides down.
    AppColor { colors ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .clip(RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize fills the Box without changing its measured size. verticalScroll is
            // what produces the nested scroll events that drive pull-to-refresh.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .verticalScroll(state = rememberScrollState())
                    .padding(bottom = AppConstants.mainBottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!schoolLimited) {
                    Text(
                        modifier = Modifier
                            .align(alignment = Alignment.Start)
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        text = stringResource(id = R.string.safe_search_description),
                        color = colors.primaryShadow2,
                        style = Type.semiBold.body2,
                    )
                }
                // Modifier order matters here: the outer horizontal and vertical padding come
                // before the background and act as a margin. The 12dp padding after it insets the
                // items inside the rounded card.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .background(
                            color = colors.background,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When this entry is hidden, the report item below is the only one in the
                    // card, so passing isLastItem as true fits both cases.
                    if (!schoolLimited) {
                        SafeSearchItem(
                            titleId = R.string.configuration,
                            descId = R.string.configuration_desc,
                            iconId = R.drawable.ic_configuration,
                            onClick = navigateToCategories,
                            isLastItem = false,
                            isAvailable = true,
                        )
                    }
                    // Availability uses the same condition as the report tap above: search report
                    // access, or school-limited mode.
                    SafeSearchItem(
                        titleId = R.string.search_activity_report,
                        descId = R.string.search_activity_report_desc,
                        iconId = R.drawable.ic_search_activity_report,
                        onClick = navigateToReport,
                        isLastItem = true,
                        isAvailable = isReportAvailable || schoolLimited
                    )
                }
                // A search count of -1 is shown as "-". Any other count is put into the
                // weekly_search_activity string, so 40 is formatted through that resource.
                WeeklySearchActivityReport(
                    report = report,
                    totalSearchCount = searchCount,
                    isLoading = loading,
                    blockedSearchCount = blockedSearchCount,
                    formattedSearchCount = if (searchCount == -1) "-" else
                        stringResource(
                            id = R.string.weekly_search_activity,
                            searchCount
                        )
                )
            }
            // Declared after the Column so it is drawn on top of the content, centred at the top
            // of the Box.
            PullRefreshIndicator(
                refreshing = loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
