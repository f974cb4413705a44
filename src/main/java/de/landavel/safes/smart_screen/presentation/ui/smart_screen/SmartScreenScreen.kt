/*
 * Builds the screen-time rules page from a Hilt view model. It redirects to onboarding when the
 * onboarding flag reads false. It passes the view model's fields and method references into a
 * stateless content composable, and the view model is reached only through those callbacks. The
 * content shows a title and a usage report. Unless the user is school-limited, it also shows an
 * add button, an instant-block toggle and a rule section that depends on the loading and error
 * flags. A pull-to-refresh wraps everything, and its spinner shows while either the report or the
 * rules are loading.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.AddSmartScreenButton
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.InstantBlock
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.NoData
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RetryPage
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.ScreenTimeAverage
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.SmartScreenRuleItem
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.SmartScreenTopBar

/**
 * Entry composable that wires the view model to navigation callbacks. The opt-in is needed because
 * the pull-refresh APIs used below are experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SmartScreenScreen(
    navigateToOnboarding: () -> Unit,
    navigateToAddSmartScreen: () -> Unit,
    navigateToEditSmartScreen: (SmartScreenRule) -> Unit,
    navigateToDeleteSmartScreen: (SmartScreenRule) -> Unit,
    onBack: () -> Unit,
    viewModel: SmartScreenViewModel = hiltViewModel(),
) {

    // The initial value of true means nothing redirects before the flow first emits, so a
    // confirmed user never sees a brief jump to onboarding.
    val isOnboardingConfirmedState = viewModel.isOnboardingConfirmed()
        .collectAsState(initial = true)

    // The effect is keyed on the collected value, so it runs again only when that value changes.
    // Navigation therefore fires once per change to false, not on every recomposition.
    LaunchedEffect(isOnboardingConfirmedState.value) {
        // Only an explicit false redirects. Both null and true leave the user on this screen.
        if (isOnboardingConfirmedState.value != null && isOnboardingConfirmedState.value == false) {
            navigateToOnboarding()
        }
    }

    // The scaffold supplies a snackbarController, and both error paths use it: view-model messages
    // and the rules-loading error text. The delete callback first calls onDeleteSmartScreenClick,
    // then navigates, then stores the rule as deleteCandidateItem. isRefreshing is true when
    // either the report or the rules are loading.
    BaseScaffold(
        topBar = {
            SmartScreenTopBar(onBack, navigateToOnboarding)
        },
        content = { snackbarController ->
            StringSnackbarEffect(
                message = viewModel.message,
                block = {
                    snackbarController.show(type = SnackbarType.Error, message = it)
                }
            )

            val gettingRuleErrorMessage = stringResource(id = R.string.getting_rule_error_message)

            SmartScreenContent(
                list = viewModel.smartScreenRules,
                onAddScreenTimeClicked = { navigateToAddSmartScreen() },
                instantBlockStatus = viewModel.instantBlockStatus,
                onInstantBlockStateChanged = viewModel::toggleInstantBlockStatus,
                screenTimeReport = viewModel.smartScreenReport,
                screenTimeAverage = viewModel.smartScreenReportAvg,
                instantBlockIsLoading = viewModel.instantBlockIsLoading,
                onRuleLockChanged = viewModel::ruleBlockChanged,
                onDeleteRuleClicked = {
                    viewModel.onDeleteSmartScreenClick()
                    navigateToDeleteSmartScreen(it)
                    viewModel.deleteCandidateItem = it
                },
                changeRuleBlockLoading = viewModel.changeRuleBlockLoading,
                onScreenItemClicked = navigateToEditSmartScreen,
                deleteRuleLoading = viewModel.deleteRuleLoading,
                retryGettingScreenTimeRules = viewModel::getSmartScreenRules,
                showGettingRulesErrorMessage = {
                    snackbarController.show(
                        type = SnackbarType.Error,
                        message = gettingRuleErrorMessage
                    )
                },
                gettingRulesError = viewModel.gettingRulesError,
                gettingRulesLoading = viewModel.gettingRulesLoading,
                getReportLoading = viewModel.getReportLoading,
                isRefreshing = viewModel.getReportLoading || viewModel.gettingRulesLoading,
                onRefresh = viewModel::refresh,
                schoolLimited = viewModel.schoolLimited
            )
        }
    )
}

/**
 * Holds no state of its own. Every value and action comes in as a parameter, so it redraws only
 * from what the caller passes on each recomposition.
 */
@ExperimentalMaterialApi
@Composable
private fun SmartScreenContent(
    list: List<SmartScreenRule>,
    onAddScreenTimeClicked: () -> Unit,
    instantBlockStatus: InstantBlockStatus,
    onInstantBlockStateChanged: (Boolean) -> Unit,
    screenTimeReport: List<Pair<String, Float>>,
    screenTimeAverage: String,
    instantBlockIsLoading: Boolean,
    onRuleLockChanged: (SmartScreenRule, Boolean) -> Unit,
    onDeleteRuleClicked: (SmartScreenRule) -> Unit,
    changeRuleBlockLoading: Boolean,
    onScreenItemClicked: (SmartScreenRule) -> Unit,
    deleteRuleLoading: Boolean,
    retryGettingScreenTimeRules: () -> Unit,
    showGettingRulesErrorMessage: () -> Unit,
    gettingRulesError: Boolean,
    gettingRulesLoading: Boolean,
    getReportLoading: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    schoolLimited: Boolean
) {
    // AppColor hands the theme palette to the lambda, and the title and the rule card take their
    // colours from it.
    AppColor { colors ->
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = onRefresh
        )
        // The pull-refresh modifier sits on this Box so drags anywhere in the page can trigger
        // onRefresh. The rectangle clip keeps the indicator hidden while it rests above the top
        // edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .clip(RectangleShape)
        ) {
            // The column fills the Box and scrolls vertically. The scroll gives pullRefresh the
            // nested-scroll events it needs, even when the content is shorter than the screen. The
            // bottom padding keeps the last item clear of the app's bottom area.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        bottom = AppConstants.mainBottomPadding
                    )
            ) {
                // Uses the palette's primaryShadow3 colour and the medium caption style.
                Text(
                    text = stringResource(R.string.smart_screen_title),
                    modifier = Modifier
                        .padding(16.dp),
                    color = colors.primaryShadow3,
                    textAlign = TextAlign.Start,
                    style = Type.medium.caption
                )
                // Shown in every state, including school-limited, and it receives its own loading
                // flag separate from the rules flag.
                ScreenTimeAverage(
                    report = screenTimeReport,
                    average = screenTimeAverage,
                    isLoading = getReportLoading
                )
                // When schoolLimited is true, the page ends after the report, and the add button,
                // instant block and rule section are not composed.
                if (!schoolLimited) {
                    AddSmartScreenButton(onAddScreenTimeClicked)
                    InstantBlock(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        instantBlockState = instantBlockStatus,
                        onInstantBlockStateChanged = onInstantBlockStateChanged,
                        isLoading = instantBlockIsLoading
                    )
                    // Branch order sets priority. Loading wins over error, and error wins over
                    // empty. For example, if gettingRulesLoading and gettingRulesError are both
                    // true, only BaseLoading shows, so a stale error stays hidden during a retry.
                    when {
                        gettingRulesLoading -> {
                            BaseLoading()
                        }

                        gettingRulesError -> {
                            // This runs from an effect, so it is called once each time this branch
                            // enters composition.
                            LaunchedEffect(Unit) {
                                showGettingRulesErrorMessage()
                            }
                            // Retrying calls the view model's rule fetch. If that fetch moves into
                            // loading and then fails again, this branch re-enters composition and
                            // the snackbar shows again.
                            RetryPage(retryGettingScreenTimeRules)
                        }

                        // Reached only when rules are neither loading nor in error, so an empty
                        // list here means the fetch gave no rules.
                        list.isEmpty() -> {
                            NoData()
                        }

                        else -> {
                            // Modifier order matters. The first padding makes an outer margin,
                            // then the clip and background draw a rounded card, and the second
                            // padding spaces the rows inside it.
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(colors.background)
                                    .padding(horizontal = 24.dp, vertical = 12.dp),
                            ) {
                                // Each row's lambdas capture that row's rule, and the same two
                                // loading flags go to every row. isLastItem is true only at index
                                // size minus one; with three rules, only index 2 gets true.
                                list.forEachIndexed { idx, item ->
                                    SmartScreenRuleItem(
                                        item = item,
                                        isLastItem = idx == list.size - 1,
                                        onItemCheckChanged = { newStatus ->
                                            onRuleLockChanged(item, newStatus)
                                        },
                                        onItemDeleteClicked = {
                                            onDeleteRuleClicked(item)
                                        },
                                        changeRuleStateLoading = changeRuleBlockLoading,
                                        deleteRuleLoading = deleteRuleLoading,
                                        onItemClicked = {
                                            onScreenItemClicked(item)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Declared after the Column so it draws on top, centred at the Box's top. It reads the
            // same isRefreshing value that drives pullRefreshState.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
