/*
 * Renders the web filter screen as a pull-to-refresh, scrollable page with a description, a card
 * of navigation entries and a weekly activity summary. WebFilterScreen collects access and
 * onboarding state from the view model, refreshes once on entry, sends the user to onboarding when
 * confirmation is false, and decides where a report click leads. It then passes plain values and
 * callbacks to the stateless WebFilterContent. WebFilterContent hides configuration entries for
 * school-limited users and shows "-" wherever a count is -1.
 */
package de.landavel.safes.web.presentation.ui.web_filter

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
import de.landavel.safes.web.R
import de.landavel.safes.web.presentation.ui.web_filter.component.WebFilterItem
import de.landavel.safes.web.presentation.ui.web_filter.component.WebFilterTopBar
import de.landavel.safes.web.presentation.ui.web_filter.component.WeeklyWebActivityReport
import kotlin.Triple

@Composable
fun WebFilterScreen(
    navigateToOnboarding: () -> Unit,
    onBack: () -> Unit,
    navigateToConfiguration: () -> Unit,
    navigateToActivityReport: () -> Unit,
    navigateToPayment: () -> Unit,
    viewModel: WebFilterViewModel = hiltViewModel()
) {
    // Until the flow emits, accessReport holds ActivityReportAccess.default, so the first frame
    // reads webReport from that default.
    val accessReport by viewModel.activityReportAccess.collectAsState(
        initial = ActivityReportAccess.default
    )

    // The Unit key runs refresh only once, when the screen enters composition, not on every
    // recomposition. Later refreshes come from the pull gesture.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    // An initial value of true keeps the onboarding redirect below from firing before the real
    // value arrives.
    val isOnboardingConfirmed by viewModel.isOnboardingConfirmed.collectAsState(
        initial = true
    )
    // This effect re-runs each time the value changes. A null value is ignored, and only an
    // explicit false triggers navigation.
    LaunchedEffect(isOnboardingConfirmed) {
        isOnboardingConfirmed?.let {
            if (!it) {
                navigateToOnboarding()
            }
        }
    }

    BaseScaffold(
        topBar = {
            WebFilterTopBar(
                onBack = onBack,
                onInfoClicked = navigateToOnboarding
            )
        }
    ) { snackbarController ->
        StringSnackbarEffect(viewModel.message) {
            // Each message the view model emits is shown as an error snackbar.
            snackbarController.show(SnackbarType.Error, message = it)
        }
        // A blocked count of -1 is turned into "-" here, while the total count is passed raw and
        // formatted inside WebFilterContent.
        WebFilterContent(
            navigateToCategories = navigateToConfiguration,
            navigateToReport = {
                if (!viewModel.schoolLimited && !accessReport.webReport) {
                    // Payment opens only when the user is both not school limited and has no web
                    // report access. For example, schoolLimited=false with webReport=false goes to
                    // payment, and every other combination opens the report.
                    navigateToPayment()
                } else {
                    navigateToActivityReport()
                }
            },
            report = viewModel.webReportSummery,
            searchedURLCount = viewModel.totalSearchedURLCount,
            getWebReportLoading = viewModel.getWebActivityReportLoading,
            blockedSearchedURLCount = viewModel.blockedSearchedURLCount.takeIf { it != -1 }?.toString() ?: "-",
            isReportAvailable = accessReport.webReport,
            onRefresh = viewModel::refresh,
            schoolLimited = viewModel.schoolLimited
        )
    }
}

/**
 * Holds no state of its own; loading, counts and navigation all come from the caller.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun WebFilterContent(
    navigateToCategories: () -> Unit,
    navigateToReport: () -> Unit,
    report: List<Triple<String, Int, Int>>,
    searchedURLCount: Int,
    getWebReportLoading: Boolean,
    blockedSearchedURLCount: String,
    isReportAvailable: Boolean,
    onRefresh: () -> Unit,
    schoolLimited: Boolean
) {
    // The refreshing flag mirrors the view model's loading flag, so the indicator also shows
    // during the initial refresh.
    val state = rememberPullRefreshState(
        refreshing = getWebReportLoading,
        onRefresh = onRefresh
    )

    // AppColor provides the palette used below for the text colour and the card background.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state)
                .clip(RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The vertical scroll supplies the nested scroll events that pullRefresh on the parent
            // Box reacts to. matchParentSize makes the column cover the whole pull area.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = AppConstants.mainBottomPadding),
                verticalArrangement = Arrangement.Top
            ) {
                // The description is hidden for school-limited users.
                if (!schoolLimited) {
                    Text(
                        text = stringResource(id = R.string.web_filter_description),
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        color = appColors.primaryShadow2,
                        style = Type.semiBold.body2
                    )
                }

                // Modifier order matters here. The outer horizontal and vertical padding form
                // margins, the rounded background is drawn inside them, and the final 12dp padding
                // insets the items from the card edge.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .background(
                            color = appColors.background,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // For school-limited users the card holds only the report entry.
                    if (!schoolLimited) {
                        WebFilterItem(
                            titleId = R.string.configuration,
                            descId = R.string.configuration_desc,
                            iconId = R.drawable.ic_configuration,
                            onClick = navigateToCategories,
                            isLastItem = false,
                            isAvailable = true
                        )
                    }
                    // isAvailable is true when the user is school limited or has web report
                    // access. Clicking still goes through navigateToReport, which sends
                    // unavailable cases to payment.
                    WebFilterItem(
                        titleId = R.string.web_activity_report,
                        descId = R.string.web_activity_desc,
                        iconId = R.drawable.ic_web_filter_report,
                        onClick = navigateToReport,
                        isLastItem = true,
                        isAvailable = schoolLimited || isReportAvailable
                    )
                }

                WeeklyWebActivityReport(
                    report = report,
                    totalSearchedUrlCount = searchedURLCount,
                    isLoading = getWebReportLoading,
                    blockedSearchedUrlCount = blockedSearchedURLCount,
                    formattedTotalCount = searchedURLCount.takeIf { it != -1 }?.let {
                        stringResource(
                            id = R.string.weekly_web_activity,
                            it
                        )
                    } ?: "-"
                )
            }
            // The indicator is declared after the Column, so it draws on top of the content,
            // centred at the top of the Box.
            PullRefreshIndicator(
                refreshing = getWebReportLoading,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
