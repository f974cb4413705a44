/*
 * Shows a screen for setting a usage limit on smart apps, either as one time for every day or as
 * separate times per weekday. SmartAppUsageLimitSheet connects a Hilt-provided view model to the
 * UI: it reads the view model's fields directly, wraps each weekday setter so it also reruns
 * checkCustomDayConfirmEnabled, and passes everything to SmartAppUsageLimitContent.
 * SmartAppUsageLimitContent sizes and colours the container and forwards the values to
 * SmartAppUsageLimitSheetConstraintContent, which places them in a ConstraintLayout.
 * UsageLimitTopBar draws the cancel, title and done row. The sheet closes only through onDismiss,
 * which is called on system back, on cancel, or once a done event yields content.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.access.domain.model.SmartAppAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_app.R
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component.SmartAppUsageLimitType

/**
 * Fixed height of the top bar.
 */
private val TopBarHeight = 56.dp

/**
 * isEdit is used twice: once for the one-time init call and once to pick the edit or add confirm
 * flags further down. A later change to isEdit reaches the content but does not rerun init.
 */
@Composable
fun SmartAppUsageLimitSheet(
    onDismiss: () -> Unit,
    isEdit: Boolean,
    navigateToPayment: () -> Unit,
    viewModel: SmartAppUsageLimitViewModel = hiltViewModel()
) {

    // Until the LiveData emits, SmartAppAccess.default is used, so canSetCustomDay, and with it
    // the custom-day toggle behaviour, comes from that default on the first frames.
    val smartAppAccess = viewModel.smartAppAccess.observeAsState(SmartAppAccess.default).value
    // Because the key is Unit, init runs once each time this sheet enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.init(isEdit)
    }
    // Back presses are taken over while the sheet is composed, so they close the sheet through
    // onDismiss instead of reaching the next back handler.
    BackHandler {
        onDismiss()
    }
    // The event is read into a local before the effect, and the effect is keyed on the event
    // object, so it starts again only when a different object is assigned; onDismiss runs only
    // when getContentIfNotHandled returns non-null.
    val doneSuccessful = viewModel.doneSuccessful
    LaunchedEffect(key1 = viewModel.doneSuccessful) {
        doneSuccessful?.getContentIfNotHandled()?.let {
            onDismiss()
        }
    }


    // smartApps starts as an empty list until the flow emits. Each weekday lambda writes the field
    // first and then calls checkCustomDayConfirmEnabled, so the confirm flags are computed from
    // the new value. The every-day time instead goes through setEveryDayTimeLimit.
    SmartAppUsageLimitContent(
        isEdit = isEdit,
        smartApps = viewModel.smartApps.collectAsState(listOf()).value,
        everyDayTime = viewModel.everyDayTime,
        onEveryDayTimeChanged = viewModel::setEveryDayTimeLimit,
        saturdayTime = viewModel.saturdayTime,
        onSaturdayTimeChange = {
            viewModel.saturdayTime = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        saturdayEnabled = viewModel.saturdayEnabled,
        onSaturdayEnabledChanged = {
            viewModel.saturdayEnabled = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        sundayTime = viewModel.sundayTime,
        onSundayTimeChange = {
            viewModel.sundayTime = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        sundayEnabled = viewModel.sundayEnabled,
        onSundayEnabledChanged = {
            viewModel.sundayEnabled = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        mondayTime = viewModel.mondayTime,
        onMondayTimeChange = {
            viewModel.mondayTime = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        mondayEnabled = viewModel.mondayEnabled,
        onMondayEnabledChanged = {
            viewModel.mondayEnabled = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        tuesdayTime = viewModel.tuesdayTime,
        onTuesdayTimeChange = {
            viewModel.tuesdayTime = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        tuesdayEnabled = viewModel.tuesdayEnabled,
        onTuesdayEnabledChanged = {
            viewModel.tuesdayEnabled = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        wednesdayTime = viewModel.wednesdayTime,
        onWednesdayTimeChange = {
            viewModel.wednesdayTime = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        wednesdayEnabled = viewModel.wednesdayEnabled,
        onWednesdayEnabledChanged = {
            viewModel.wednesdayEnabled = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        thursdayTime = viewModel.thursdayTime,
        onThursdayTimeChange = {
            viewModel.thursdayTime = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        thursdayEnabled = viewModel.thursdayEnabled,
        onThursdayEnabledChanged = {
            viewModel.thursdayEnabled = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        fridayTime = viewModel.fridayTime,
        onFridayTimeChange = {
            viewModel.fridayTime = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        fridayEnabled = viewModel.fridayEnabled,
        onFridayEnabledChanged = {
            viewModel.fridayEnabled = it
            viewModel.checkCustomDayConfirmEnabled()
        },
        type = viewModel.usageLimitType,
        onCancelClick = onDismiss,
        onDoneClick = viewModel::onDoneClick,
        onToggleCustomDay = {
            if (smartAppAccess.canSetCustomDay) {
                // With custom-day access, the toggle always goes straight to changeUsageLimitType,
                // whatever the current type.
                viewModel.changeUsageLimitType()
            } else {
                // Without custom day access, switching away from "every day" leads to payment
                if (viewModel.usageLimitType == SmartAppUsageLimitType.EveryDay) {
                    // The type is left unchanged here, so the sheet stays on EveryDay while the
                    // payment flow opens. For example, with canSetCustomDay false and
                    // usageLimitType EveryDay, a tap only navigates.
                    navigateToPayment()
                } else {
                    // Without access, only the move away from EveryDay is blocked. If the current
                    // type is anything else, the toggle still goes through, so the user can
                    // return.
                    viewModel.changeUsageLimitType()
                }
            }
        },
        loading = viewModel.progress.observeAsState(false).value,
        isCustomDayAvailable = smartAppAccess.canSetCustomDay,
        everydayAddConfirmEnabled = viewModel.everydayAddConfirmEnabled,
        customDayAddConfirmEnabled = viewModel.customDayAddConfirmEnabled,
        everydayEditConfirmEnabled = viewModel.everydayEditConfirmEnabled,
        customDayEditConfirmEnabled = viewModel.customDayEditConfirmEnabled
    )
}

/**
 * Keeps no state of its own: every value and callback comes from the caller, and it only wraps
 * them in the themed, sized container.
 */
@Composable
private fun SmartAppUsageLimitContent(
    smartApps: List<SmartAppSingle>,
    everyDayTime: Int,
    saturdayEnabled: Boolean,
    sundayEnabled: Boolean,
    mondayEnabled: Boolean,
    tuesdayEnabled: Boolean,
    wednesdayEnabled: Boolean,
    thursdayEnabled: Boolean,
    fridayEnabled: Boolean,
    saturdayTime: Int,
    sundayTime: Int,
    mondayTime: Int,
    tuesdayTime: Int,
    wednesdayTime: Int,
    thursdayTime: Int,
    fridayTime: Int,
    type: SmartAppUsageLimitType,
    loading: Boolean,
    isCustomDayAvailable: Boolean,
    onEveryDayTimeChanged: (time: Int) -> Unit,
    onSaturdayTimeChange: (time: Int) -> Unit,
    onSundayTimeChange: (time: Int) -> Unit,
    onMondayTimeChange: (time: Int) -> Unit,
    onTuesdayTimeChange: (time: Int) -> Unit,
    onWednesdayTimeChange: (time: Int) -> Unit,
    onThursdayTimeChange: (time: Int) -> Unit,
    onFridayTimeChange: (time: Int) -> Unit,
    onSaturdayEnabledChanged: (enabled: Boolean) -> Unit,
    onSundayEnabledChanged: (enabled: Boolean) -> Unit,
    onMondayEnabledChanged: (enabled: Boolean) -> Unit,
    onTuesdayEnabledChanged: (enabled: Boolean) -> Unit,
    onWednesdayEnabledChanged: (enabled: Boolean) -> Unit,
    onThursdayEnabledChanged: (enabled: Boolean) -> Unit,
    onFridayEnabledChanged: (enabled: Boolean) -> Unit,
    everydayAddConfirmEnabled: Boolean,
    customDayAddConfirmEnabled: Boolean,
    everydayEditConfirmEnabled: Boolean,
    customDayEditConfirmEnabled: Boolean,
    onToggleCustomDay: () -> Unit,
    onCancelClick: () -> Unit,
    onDoneClick: () -> Unit,
    isEdit: Boolean,
) {
    // AppColor provides the Colors instance as it. That instance is used for the background here
    // and passed down as appColors for the children.
    AppColor {

        // The height is capped at 90% of the space offered, so the sheet never fills the full
        // height.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.90f)
                .background(color = it.primaryShadow7)
        ) {
            // The call receives the ConstraintLayout scope and returns a function. The trailing ()
            // calls that function at once, so its content is placed inside this ConstraintLayout.
            SmartAppUsageLimitSheetConstraintContent(
                scope = this,
                appColors = it,
                onCancelClick = onCancelClick,
                onDoneClick = onDoneClick,
                usageLimitType = type,
                isEdit = isEdit,
                customDayEditConfirmEnabled = customDayEditConfirmEnabled,
                customDayAddConfirmEnabled = customDayAddConfirmEnabled,
                everydayEditConfirmEnabled = everydayEditConfirmEnabled,
                everydayAddConfirmEnabled = everydayAddConfirmEnabled,
                loading = loading,
                saturdayTime = saturdayTime,
                onSaturdayTimeChange = onSaturdayTimeChange,
                saturdayEnabled = saturdayEnabled,
                saturdayEnabledChanged = onSaturdayEnabledChanged,
                sundayTime = sundayTime,
                onSundayTimeChange = onSundayTimeChange,
                sundayEnabled = sundayEnabled,
                sundayEnabledChanged = onSundayEnabledChanged,
                mondayTime = mondayTime,
                onMondayTimeChange = onMondayTimeChange,
                mondayEnabled = mondayEnabled,
                mondayEnabledChanged = onMondayEnabledChanged,
                tuesdayTime = tuesdayTime,
                onTuesdayTimeChange = onTuesdayTimeChange,
                tuesdayEnabled = tuesdayEnabled,
                tuesdayEnabledChanged = onTuesdayEnabledChanged,
                wednesdayTime = wednesdayTime,
                onWednesdayTimeChange = onWednesdayTimeChange,
                wednesdayEnabled = wednesdayEnabled,
                wednesdayEnabledChanged = onWednesdayEnabledChanged,
                thursdayTime = thursdayTime,
                onThursdayTimeChange = onThursdayTimeChange,
                thursdayEnabled = thursdayEnabled,
                thursEnabledChanged = onThursdayEnabledChanged,
                fridayTime = fridayTime,
                onFridayTimeChange = onFridayTimeChange,
                fridayEnabled = fridayEnabled,
                fridayEnabledChanged = onFridayEnabledChanged,
                toggleCustomDay = onToggleCustomDay,
                everyDayTime = everyDayTime,
                onEveryDayTimeChanged = onEveryDayTimeChanged,
                isCustomDayAvailable = isCustomDayAvailable,
                smartApps = smartApps
            )()
        }
    }
}

/**
 * enabled applies only to the done action. Cancel stays clickable in every state, including while
 * loading.
 */
@Composable
internal fun UsageLimitTopBar(
    modifier: Modifier,
    onCancelClick: () -> Unit,
    onDoneClick: () -> Unit,
    enabled: Boolean,
    appColors: Colors,
    loading: Boolean
) {

    // requiredHeight keeps the bar at TopBarHeight even if the parent offers a different height.
    Box(modifier = modifier
        .fillMaxWidth()
        .requiredHeight(TopBarHeight)) {
        // indication = null removes the ripple on tap. The remembered interaction source keeps the
        // same source across recompositions.
        Text(
            text = stringResource(id = R.string.cancel),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp)
                .clickable(
                    onClick = onCancelClick,
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ),
            color = appColors.primaryShadow3,
            style = Type.medium.caption
        )

        Text(
            text = stringResource(id = R.string.set_usage_limit),
            modifier = Modifier.align(Alignment.Center),
            color = appColors.onBackground,
            style = Type.bold.subtitle2
        )

        // The progress indicator and the done label share this modifier, so both take the same end
        // slot 16dp from the edge.
        val endModifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(horizontal = 16.dp)
        // While loading, the done label is not composed at all, so it cannot be tapped again until
        // loading ends.
        if (loading) {
            // The extra 8dp end padding moves the 16dp indicator further in, to 24dp from the end
            // edge.
            BaseProgressIndicator(
                color = appColors.primaryShadow3,
                modifier = endModifier.then(
                    Modifier
                        .padding(end = 8.dp)
                        .requiredSize(16.dp)
                )
            )
        } else {
            // enabled controls both the click and the colour: primaryShadow1 when tappable,
            // otherwise primaryShadow3, the same colour as the cancel label.
            Text(
                text = stringResource(id = R.string.done),
                modifier = endModifier.then(
                    Modifier.clickable(
                        onClick = onDoneClick,
                        indication = null,
                        enabled = enabled,
                        interactionSource = remember { MutableInteractionSource() }
                    )
                ),
                color = if (enabled) appColors.primaryShadow1 else appColors.primaryShadow3,
                style = Type.medium.caption
            )
        }
    }
}
