package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import de.landavel.safes.access.domain.model.SmartScreenAccess
import kotlinx.coroutines.CoroutineScope

/**
 * isLoading, access and the callbacks are fixed when this is built. A change to any of them needs
 * a new instance.
 */
class AddSmartScreenContentLambda(
    private val isLoading: Boolean,
    private val viewModel: AddSmartScreenViewModel,
    private val access: SmartScreenAccess,
    private val scope: CoroutineScope,
    private val dismiss: () -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val navigateToPayment: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // View model fields are read on every invoke, so each recomposition shows current state.
        // The dismiss callback goes through DismissSheetAction, so closing with unsaved changes
        // opens the sheet.
        AddSmartScreenContent(
            isLoading = isLoading,
            ruleType = viewModel.ruleType,
            isCustomDayEnabled = viewModel.customDayEnabled,
            isEverydayEnabled = viewModel.everydayEnabled,
            onRuleTypeChange = AddSmartScreenSheetLambda2_2_1(viewModel),
            dismiss = DismissSheetAction(viewModel, scope, dismiss, sheetState),
            screenTimeName = viewModel.screenTimeName,
            onScreenTimeNameChanged = ScreenTimeNameChangedFunction(viewModel),
            customRules = viewModel.customDaysRules,
            onCustomDaySwitchChanged = CustomDaySwitchChangedFunction(viewModel),
            onCustomDayStartTimeChanged = CustomDayStartTimeChangedFunction(viewModel),
            onCustomDayEndTimeChanged = CustomDayEndTimeChangedFunction(viewModel),
            onCustomDayUsageLimitChanged = CustomDayUsageLimitChangedFunction(viewModel),
            onEverydayRuleTypeChange = EverydayRuleTypeAction(viewModel),
            startTime = viewModel.startTime,
            endTime = viewModel.endTime,
            sliderTen = viewModel.usageLimit,
            sliderTenText = viewModel.formattedUsageLimit,
            sliderEnabled = viewModel.sliderEnabled,
            sliderStart = viewModel.formattedSliderEnd,
            startLabel = viewModel.formattedStartTime,
            endLabel = viewModel.formattedEndTime,
            onStartTimeChanged = StartTimeChangedFunction(viewModel),
            onEndTimeChanged = AddSmartScreenSheetLambda2_2_10(viewModel),
            onUsageLimitChanged = AddSmartScreenSheetLambda2_2_11(viewModel),
            onAddDaysClick = AddSmartScreenSheetLambda2_2_12(access, viewModel, navigateToPayment),
            setForCustomDaysEnabled = viewModel.setForCustomDaysEnabled,
            onSetForCustomDaysChange = AddSmartScreenSheetLambda2_2_13(viewModel),
            onEndTimeMenuClosed = AddSmartScreenSheetLambda2_2_14(viewModel),
            canSetCustomDay = access.canSetCustomDay
        )
    }
}
