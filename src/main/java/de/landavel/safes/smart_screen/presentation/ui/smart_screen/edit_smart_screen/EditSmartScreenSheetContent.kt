/*
 * Renders the smart screen rule editor inside a modal bottom sheet layout whose hidden sheet is a
 * discard confirmation. Invoking the class reads rule state from the view model, passes it to
 * EditSmartScreenContent, and routes each edit callback to a matching view model method.
 * Cancelling checks the active rule type's change flag to choose between opening the confirmation
 * sheet and calling dismiss. Switching to custom days is gated by the access object and falls back
 * to navigateToPayment.
 */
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
 * Implementing a composable function type lets callers invoke an instance like a lambda with only
 * the colors. Everything else is captured at construction, so isLoading is fixed for each
 * instance.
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
        // The confirmation sheet gets the same scope, dismiss and sheetState, so calling
        // sheetState.show() below reveals it over the edit content.
        BaseModalBottomSheetLayout(
            sheetContent = {
                with(ConfirmDiscardSheetContent(scope, dismiss, sheetState)) { invoke() }
            },
            sheetState = sheetState,
            content = {
                EditSmartScreenContent(
                    isLoading = isLoading,
                    ruleType = viewModel.ruleType,
                    onCancelClicked = {
                        // Unsaved changes are handled through the sheet; otherwise close right away
                        when (viewModel.ruleType) {
                            // Only the active type's flag is consulted: with ruleType CustomDay,
                            // unsaved everyday edits do not trigger the prompt and dismiss runs
                            // directly.
                            RuleType.CustomDay -> {
                                if (viewModel.customDayHasChanges) {
                                    // The discard sheet is shown in the given scope because
                                    // onCancelClicked is a plain callback that can't suspend.
                                    scope.launch { sheetState.show() }
                                } else {
                                    dismiss()
                                }
                            }

                            RuleType.Everyday -> {
                                if (viewModel.everyDayHasChanges) {
                                    // Mirrors the custom day branch, but uses the everyday change
                                    // flag.
                                    scope.launch { sheetState.show() }
                                } else {
                                    dismiss()
                                }
                            }
                        }
                    },
                    customDaysEnabled = viewModel.customDaysEnabled,
                    everydayEnabled = viewModel.everydayEnabled,
                    editRule = EditRuleReference(viewModel),
                    customDaysRule = viewModel.customDaysRule,
                    everydayRule = viewModel.everydayRule,
                    onSmartScreenNameChanged = viewModel::ruleNameChanged,
                    onCustomDaySwitchChanged = viewModel::customDaySwitchChanged,
                    onCustomDayStartTimeChanged = viewModel::customDayStartTimeChanged,
                    onCustomDayEndTimeChanged = viewModel::customDayEndTimeChanged,
                    onCustomDayUsageLimitChanged = viewModel::customDayUsageLimitChanged,
                    onSetRuleForEverydayClicked = {
                        viewModel.setRuleTypeChanged(RuleType.Everyday)
                    },
                    onSetRuleForCustomDaysClicked = {
                        if (access.canSetCustomDay) {
                            // The rule type changes only when access allows custom days.
                            viewModel.setRuleTypeChanged(RuleType.CustomDay)
                        } else {
                            // Without that access the rule type stays as it was. The same flag is
                            // passed as isCustomDayAvailable, so the content and this check agree.
                            navigateToPayment()
                        }
                    },
                    onEverydayStartTimeChanged = viewModel::everydayRuleStartTimeChanged,
                    onEverydayEndTimeChanged = viewModel::everydayRuleEndTimeChanged,
                    onEverydayUsageLimitChanged = viewModel::everydayRuleUsageLimitChanged,
                    isCustomDayAvailable = access.canSetCustomDay,
                )
            },
        )
    }
}
