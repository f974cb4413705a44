package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.base.presentation.ui.component.BaseModalBottomSheetLayout
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sheet content supplied as a composable function of Colors, so the host can pass its colors in
 * when it renders. All state and callbacks are fixed at construction, and isLoading is read as
 * given, not observed.
 */
class EditSmartScreenSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val dismiss: () -> Unit,
    private val viewModel: EditSmartScreenViewModel,
    private val access: SmartScreenAccess,
    private val isLoading: Boolean,
    private val navigateToPayment: () -> Unit,
) : @Composable (Colors) -> Unit {
    @Suppress("LongMethod")
    @Composable
    override fun invoke(appColors: Colors) {
        BaseModalBottomSheetLayout(
            topContent = {
                editSmartScreenSheetTopContent(
                    sheetState = sheetState,
                    scope = scope,
                    dismiss = dismiss,
                )
            },
            sheetState = sheetState,
            scrollableContent = {
                EditSmartScreenContent(
                    isLoading = isLoading,
                    ruleType = viewModel.ruleType,
                    onDelete = {
                        // Unsaved changes are handled through the sheet; otherwise close right away
                        when (viewModel.ruleType) {
                            // Only the unsaved changes of the active rule type are checked, so
                            // edits left on the other type never hold the sheet open.
                            RuleType.CustomDay -> {
                                if (viewModel.customDayHasChanges) {
                                    // The hide runs in the given scope because onDelete is a plain
                                    // callback that can't suspend.
                                    scope.launch { sheetState.hideAfterSavingCustomDay() }
                                } else {
                                    dismiss()
                                }
                            }

                            // Same handling as CustomDay, but with the everyday change flag.
                            RuleType.Everyday -> {
                                if (viewModel.everyDayHasChanges) {
                                    scope.launch { sheetState.hideAfterSavingEveryday() }
                                } else {
                                    dismiss()
                                }
                            }
                        }
                    },
                    isCustomDayEnabled = viewModel.customDaysEnabled,
                    isEveryDayEnabled = viewModel.everydayEnabled,
                    ruleNameActions = viewModel::resetRuleAction,
                    customDayActions = viewModel.customDaysRule,
                    everyDayActions = viewModel.everydayRule,
                    onRuleNameChanged = viewModel::ruleNameChanged,
                    onCustomDaySwitchToggled = viewModel::customDaySwitchChanged,
                    onCustomDayStartTimeChanged = viewModel::customDayStartTimeChanged,
                    onCustomDayEndTimeChanged = viewModel::customDayEndTimeChanged,
                    onCustomDayUsageLimitChanged = viewModel::customDayUsageLimitChanged,
                    onEveryDaySelected = {
                        viewModel.setRuleTypeChanged(RuleType.Everyday)
                    },
                    onCustomDaySelected = {
                        if (access.canSetCustomDay) {
                            // Without custom-day access the rule type stays unchanged and the user
                            // is sent to payment instead.
                            viewModel.setRuleTypeChanged(RuleType.CustomDay)
                        } else {
                            navigateToPayment()
                        }
                    },
                    onEveryDayRuleStartTimeChanged = viewModel::everydayRuleStartTimeChanged,
                    onEveryDayRuleEndTimeChanged = viewModel::everydayRuleEndTimeChanged,
                    onEveryDayRuleUsageLimitChanged = viewModel::everydayRuleUsageLimitChanged,
                    canSetCustomDay = access.canSetCustomDay,
                )
            },
        )
    }
}
