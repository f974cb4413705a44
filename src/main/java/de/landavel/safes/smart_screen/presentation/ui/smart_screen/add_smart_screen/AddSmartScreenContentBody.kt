/*
 * A composable function object that renders AddSmartScreenContent for the add-rule sheet. It
 * passes the view model's current fields as plain values and wraps each user event in a small
 * action object bound to the view model. Being a @Composable () -> Unit, it can be handed over as
 * a content slot and called. Access is used in two places: canSetCustomDay sets
 * isCustomDayAvailable, and CustomDayRuleAction receives access together with navigateToPayment.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import de.landavel.safes.access.domain.model.SmartScreenAccess
import kotlinx.coroutines.CoroutineScope

/**
 * isLoading, access and the callbacks are fixed when this is built. A change to any of them needs
 * a new instance.
 */
class AddSmartScreenContentBody(
    private val isLoading: Boolean,
    private val viewModel: AddSmartScreenViewModel,
    private val access: SmartScreenAccess,
    private val scope: CoroutineScope,
    private val dismiss: () -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val navigateToPayment: () -> Unit
) : @Composable () -> Unit {
    /**
     * Every invoke builds new wrapper objects for the callbacks. Each one holds the view model,
     * and some also hold the scope, the dismiss callback, the sheet state, the access or the
     * payment navigation passed to the constructor.
     */
    @Composable
    override fun invoke() {
        // View model fields are read on every invoke, so each recomposition shows current state.
        // The dismiss callback goes through DismissSheetAction, so closing with unsaved changes
        // opens the sheet.
        AddSmartScreenContent(
            isLoading = isLoading,
            ruleType = viewModel.ruleType,
            customDaysEnabled = viewModel.customDayEnabled,
            everydayEnabled = viewModel.everydayEnabled,
            onAddRuleClicked = AddRuleAction(viewModel),
            onCancelClicked = DismissSheetAction(viewModel, scope, dismiss, sheetState),
            screenTimeName = viewModel.screenTimeName,
            onScreenTimeNameChanged = ScreenTimeNameChangedFunction(viewModel),
            customDaysRules = viewModel.customDaysRules,
            onCustomDaySwitchChanged = CustomDaySwitchChangedFunction(viewModel),
            onCustomDayStartTimeChanged = CustomDayStartTimeChangedFunction(viewModel),
            onCustomDayEndTimeChanged = CustomDayEndTimeChangedFunction(viewModel),
            onCustomDayUsageLimitChanged = CustomDayUsageLimitChangedFunction(viewModel),
            onSetRuleForEverydayClicked = EverydayRuleTypeAction(viewModel),
            startTime = viewModel.startTime,
            endTime = viewModel.endTime,
            usageLimit = viewModel.usageLimit,
            formattedUsageLimit = viewModel.formattedUsageLimit,
            sliderEnabled = viewModel.sliderEnabled,
            formattedSliderEnd = viewModel.formattedSliderEnd,
            formattedStartTime = viewModel.formattedStartTime,
            formattedEndTime = viewModel.formattedEndTime,
            onEverydayStartTimeChanged = StartTimeChangedFunction(viewModel),
            onEverydayEndTimeChanged = EndTimeChangedAction(viewModel),
            onEverydayUsageLimitChanged = UsageLimitChangedAction(viewModel),
            onSetRuleForCustomDaysClicked = CustomDayRuleAction(access, viewModel, navigateToPayment),
            setForCustomDaysEnabled = viewModel.setForCustomDaysEnabled,
            initStartTime = InitStartTimeAction(viewModel),
            initEndTime = InitEndTimeAction(viewModel),
            isCustomDayAvailable = access.canSetCustomDay
        )
    }
}
