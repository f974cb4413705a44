/*
 * Builds a features menu that shows feature entries in three rounded cards and routes each tap to
 * a navigation callback. FeaturesScreen collects access and device state from the view model,
 * swaps every navigation target for the no-child callback while no device is known, and hands
 * everything to FeaturesContent. FeaturesContent builds the three entry lists through the getGroup
 * functions, and each entry gets an available flag read from FeatureAccess. A tap navigates only
 * when that flag is true and otherwise opens payment. With schoolLimited set, the first entry of
 * groups two and three is left out, and the click handlers shift their index so each position
 * still reaches the same callback.
 */
package de.landavel.safes.features.presentation.ui

import androidx.activity.compose.BackHandler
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
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.features.R
import de.landavel.safes.features.presentation.ui.component.FeatureItem
import de.landavel.safes.features.presentation.ui.features.component.FeatureItemData

/**
 * Entry point for the screen; the view model defaults to a Hilt-provided instance, so callers
 * normally pass only the callbacks.
 */
@Composable
fun FeaturesScreen(
    navigateToLocation: () -> Unit,
    navigateToWebFilter: () -> Unit,
    navigateToSafeSearch: () -> Unit,
    navigateToSmartAppRule: () -> Unit,
    navigateToSmartScreen: () -> Unit,
    navigateToAmt: () -> Unit,
    navigateToPayment: () -> Unit,
    navigateToNoChild: () -> Unit,
    finish: () -> Unit,
    viewModel: FeaturesViewModel = hiltViewModel()
) {
    // A system back press calls finish instead of popping the back stack.
    BackHandler(onBack = finish)
    AppColor(whiteStatusBarEffect)
    // Until the flow emits, access is FeatureAccess.default, so the availability flags come from
    // that default at first.
    val access by viewModel.access.collectAsState(FeatureAccess.default)

    // Starts as false, so until the flow reports a device, every entry routes to
    // navigateToNoChild.
    val hasDevice by viewModel.hasDevice.collectAsState(false)
    BaseScaffold(topBar = featuresTopBar) { s ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Without a device every entry leads to the no-child screen
            FeaturesContent(
                access = access,
                navigateToLocation = if (hasDevice) navigateToLocation else navigateToNoChild,
                navigateToWebFilter = if (hasDevice) navigateToWebFilter else navigateToNoChild,
                navigateToSafeSearch = if (hasDevice) navigateToSafeSearch else navigateToNoChild,
                navigateToSmartScreen = if (hasDevice) navigateToSmartScreen else navigateToNoChild,
                navigateToSmartAppRule = if (hasDevice.not()) navigateToNoChild else navigateToSmartAppRule,
                navigateToAmt = if (hasDevice) navigateToAmt else navigateToNoChild,
                navigateToPayment = if (hasDevice) navigateToPayment else navigateToNoChild,
                schoolLimited = viewModel.schoolLimited,
            )
        }
    }
}

@Composable
private fun FeaturesContent(
    access: FeatureAccess?,
    navigateToLocation: () -> Unit,
    navigateToWebFilter: () -> Unit,
    navigateToSafeSearch: () -> Unit,
    navigateToSmartScreen: () -> Unit,
    navigateToSmartAppRule: () -> Unit,
    navigateToAmt: () -> Unit,
    navigateToPayment: () -> Unit,
    schoolLimited: Boolean,
) {
    // All three lists are rebuilt on each recomposition from the current access and schoolLimited
    // values; rememberUpdatedState just exposes the newest list as State.
    val group1Features by getGroup1Features(access = access)
    val group2Features by getGroup2Features(access = access, schoolLimited)
    val group3Features by getGroup3Features(access = access, schoolLimited)

    AppColor {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(it.primaryShadow7)
                .padding(bottom = AppConstants.mainBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The first and third cards have 20dp padding on all sides, while the middle card pads
            // only horizontally, so the outer cards' padding spaces it from both neighbours.
            Surface(
                modifier = Modifier.padding(20.dp),
                shape = RoundedCornerShape(10.dp),
                color = it.background,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only true navigates. false, which missing access data also gives, leads to
                    // payment.
                    group1Features.forEachIndexed { i, data ->
                        FeatureItem(
                            title = data.titleId,
                            description = data.descId,
                            icon = data.iconId,
                            alowed = data.available,
                            isLast = i == group1Features.size - 1,
                            clickListener = {
                                if (data.available == true) {
                                    // Group one holds a single entry, so index 0 is the only case.
                                    when (i) {
                                        0 -> navigateToLocation.invoke()
                                    }
                                } else
                                    navigateToPayment()
                            }
                        )
                    }
                }
            }

            Surface(
                modifier = Modifier.padding(horizontal = 20.dp),
                shape = RoundedCornerShape(10.dp),
                color = it.background,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The position j depends on which entries getGroup2Features added, so it is
                    // remapped before it is dispatched.
                    group2Features.forEachIndexed { j, data ->
                        FeatureItem(
                            title = data.titleId,
                            description = data.descId,
                            icon = data.iconId,
                            alowed = data.available,
                            isLast = j == group2Features.size - 1,
                            clickListener = {
                                if (data.available == true) {
                                    // Example: with schoolLimited true the list holds only smart
                                    // screen at j = 0, so i = 1 selects navigateToSmartScreen;
                                    // with it false, j = 0 is smart app rules and j = 1 is smart
                                    // screen, and no shift happens.
                                    val i = if (schoolLimited) j + 1 else j
                                    when (i) {
                                        0 -> navigateToSmartAppRule.invoke()
                                        1 -> navigateToSmartScreen.invoke()
                                        else -> {}
                                    }
                                } else
                                    navigateToPayment()
                            }
                        )
                    }
                }
            }

            Surface(
                modifier = Modifier.padding(20.dp),
                shape = RoundedCornerShape(10.dp),
                color = it.background,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same remapping applies here, with three possible entries.
                    group3Features.forEachIndexed { j, data ->
                        FeatureItem(
                            title = data.titleId,
                            description = data.descId,
                            icon = data.iconId,
                            alowed = data.available,
                            isLast = j == group3Features.size - 1,
                            clickListener = {
                                if (data.available == true) {
                                    // Example: with schoolLimited true amt is missing, so safe
                                    // search sits at j = 0 and becomes i = 1, and web filter sits
                                    // at j = 1 and becomes i = 2; without the limit, j already
                                    // equals i.
                                    val i = if (schoolLimited) j + 1 else j
                                    when (i) {
                                        0 -> navigateToAmt.invoke()
                                        1 -> navigateToSafeSearch.invoke()
                                        2 -> navigateToWebFilter.invoke()
                                        else -> {}
                                    }
                                } else
                                    navigateToPayment()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Ignores access: location is always marked available, so its tap always navigates, to location
 * with a device or to no-child without one.
 */
@Composable
private fun getGroup1Features(access: FeatureAccess?): State<List<FeatureItemData>> {
    return rememberUpdatedState(
        newValue = listOf(
            FeatureItemData(
                titleId = R.string.feature_location,
                descId = R.string.feature_location_desc,
                iconId = R.drawable.ic_feature_location,
            ).apply { available = true },
        )
    )
}

@Composable
private fun getGroup3Features(access: FeatureAccess?, schoolLimited: Boolean): State<List<FeatureItemData>> {
    // The order of the adds below fixes the indexes that the click handler in FeaturesContent maps
    // to callbacks, so reordering or inserting entries requires changing that when block too.
    val features = arrayListOf<FeatureItemData>()

    // Under the school limit amt is left out entirely rather than shown as unavailable, which is
    // what shifts the later indexes by one.
    if (!schoolLimited)
        features.add(
            FeatureItemData(
                titleId = R.string.amt,
                descId = R.string.amt_desc,
                iconId = R.drawable.ic_amt,
            ).apply { available = access?.amt == true }
        )

    // Safe search and web filter are always listed. With access null, they are unavailable and a
    // tap leads to payment.
    features.add(
        FeatureItemData(
            titleId = R.string.safe_search,
            descId = R.string.safe_search_desc,
            iconId = R.drawable.ic_safe_search,
        ).apply { available = access?.safeSearch == true }
    )

    // Web filter is always last, at index 2, or index 1 when amt is left out.
    features.add(
        FeatureItemData(
            titleId = R.string.web_filter,
            descId = R.string.web_filter_desc,
            iconId = R.drawable.ic_web_filter,
        ).apply { available = access?.webFilter == true }
    )

    // toList hands a read-only snapshot of the list to the State.
    return rememberUpdatedState(
        newValue = features.toList()
    )
}

@Composable
private fun getGroup2Features(access: FeatureAccess?, schoolLimited: Boolean): State<List<FeatureItemData>> {
    val features = arrayListOf<FeatureItemData>()

    // Under the school limit smart app rules is left out, so smart screen becomes the only entry,
    // at index 0.
    if (!schoolLimited)
        features.add(
            FeatureItemData(
                titleId = R.string.smart_app_rules,
                descId = R.string.smart_app_rule_desc,
                iconId = R.drawable.ic_smart_app_rule,
            ).apply { available = access?.smartApp == true }
        )
    // Smart screen is always present; its availability follows access.smartScreen, and a null
    // access gives false.
    features.add(
        FeatureItemData(
            titleId = R.string.smart_screen,
            descId = R.string.smart_screen_desc,
            iconId = R.drawable.ic_smart_screen,
        ).apply { available = access?.smartScreen == true }
    )

    // Wraps the list the same way as the other groups, so FeaturesContent can read all three by
    // delegation.
    return rememberUpdatedState(
        newValue = features.toList()
    )
}
