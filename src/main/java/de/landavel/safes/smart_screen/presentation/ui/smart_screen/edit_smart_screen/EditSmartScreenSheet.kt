/*
 * Shows a bottom sheet for editing an existing smart screen rule and lays out the form inside it.
 * EditSmartScreenSheet connects to an EditSmartScreenViewModel, which Hilt supplies by default. It
 * reads the model's LiveData for access and progress, loads the passed rule into the model, and
 * shows the model's messages in a snackbar. When the model reports a successful edit, it refreshes
 * the caller's list and closes the sheet. EditSmartScreenContent holds no state: it draws a header
 * row and a form for either a custom-day rule or an everyday rule, and reports every edit through
 * its callback parameters.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.base.presentation.constant.BottomSheetConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit.SetRuleForCustomDays
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit.SetRuleForEveryDay

@Composable
fun EditSmartScreenSheet(
    rule: SmartScreenRule?,
    dismiss: () -> Unit,
    navigateToPayment: () -> Unit,
    updateSmartScreens: () -> Unit,
    model: EditSmartScreenViewModel = hiltViewModel()
) {
    // The initial value SmartScreenAccess.default keeps access non-null until the LiveData emits
    // its first value.
    val access = model.smartScreenAccess.observeAsState(SmartScreenAccess.default).value

    // Catches the system back press so that it closes this sheet instead of running the default
    // back navigation.
    BackHandler {
        dismiss()
    }

    // The progress LiveData may not have emitted yet, which gives null; that counts as not
    // loading, so the Done action shows at first.
    val isLoading = model.progress.observeAsState().value ?: false

    // Restarts whenever editSucceeded changes, but acts only when it is true. The list is
    // refreshed before the sheet closes, so the caller's data is already updated when the sheet
    // goes away.
    LaunchedEffect(model.editSucceeded) {
        if (model.editSucceeded) {
            updateSmartScreens()
            dismiss()
        }
    }

    // Keyed on the rule, so the model is loaded again only when a rule that does not compare equal
    // to the previous one is passed; a null rule leaves the model as it is.
    LaunchedEffect(rule) {
        rule?.let {
            model.smartScreenItemClicked(it)
        }
    }

    // Starts hidden, and skipHalfExpanded limits the sheet to the hidden and fully expanded
    // states; the content receives this state together with the coroutine scope below.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val coroutineScope = rememberCoroutineScope()

    // The scaffold's lambda supplies the snackbar controller that is used for the error messages
    // below.
    BaseScaffold(
        heightFraction = BottomSheetConstants.DefaultHeightFraction,
    ) { snackbarController: SnackbarController ->
        StringSnackbarEffect(model.message) {
            // Each message the model emits is passed to ShowErrorSnackbar with this scaffold's
            // controller.
            ShowErrorSnackbar(snackbarController)(it)
        }
        AppColor {
            EditSmartScreenSheetContent(
                sheetState = state,
                scope = coroutineScope,
                dismiss = dismiss,
                viewModel = model,
                access = access,
                isLoading = isLoading,
                navigateToPayment = navigateToPayment
            )(it)
        }
    }
}

/**
 * Renders the form from its parameters alone: ruleType decides which of customDaysRule and
 * everydayRule is shown, and the other one is ignored. If the chosen rule is null, only the header
 * row is drawn.
 */
@Composable
internal fun EditSmartScreenContent(
    isLoading: Boolean,
    ruleType: RuleType,
    onCancelClicked: () -> Unit,
    customDaysEnabled: Boolean,
    everydayEnabled: Boolean,
    editRule: () -> Unit,
    customDaysRule: SmartScreenRule?,
    everydayRule: SmartScreenRule?,
    onSmartScreenNameChanged: (String) -> Unit,
    onCustomDaySwitchChanged: (Day, Boolean) -> Unit,
    onCustomDayStartTimeChanged: (Day, String) -> Unit,
    onCustomDayEndTimeChanged: (Day, String) -> Unit,
    onCustomDayUsageLimitChanged: (Day, Float) -> Unit,
    onSetRuleForEverydayClicked: () -> Unit,
    onSetRuleForCustomDaysClicked: () -> Unit,
    onEverydayStartTimeChanged: (String) -> Unit,
    onEverydayEndTimeChanged: (String) -> Unit,
    onEverydayUsageLimitChanged: (Float) -> Unit,
    isCustomDayAvailable: Boolean,
) {
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(BottomSheetConstants.DefaultHeightFraction)
                .verticalScroll(rememberScrollState())
                .background(color = colors.primaryShadow7)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Despite its name, this holds the software keyboard controller, which can be null, so
            // the call to it is null-safe.
            val focusManager = LocalSoftwareKeyboardController.current
            // A short bar, 40 by 3 dp, centered at the top of the sheet.
            Divider(
                color = colors.primaryShadow4,
                modifier = Modifier
                    .width(40.dp)
                    .height(3.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The Box stacks three children in one row by alignment: Cancel at the start, the
            // title in the center, and Done or a spinner at the end.
            Box(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Hides the keyboard before calling onCancelClicked, so the keyboard does not stay
                // open after the sheet is dismissed.
                ClickableText(
                    text = AnnotatedString(
                        text = stringResource(id = R.string.cancel),
                        spanStyle = SpanStyle(color = colors.primaryShadow1)
                    ),
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = Type.bold.caption,
                    onClick = {
                        focusManager?.hide()
                        onCancelClicked()
                    }
                )

                Text(
                    text = stringResource(id = R.string.edit_smart_screen),
                    color = colors.primary,
                    textAlign = TextAlign.Center,
                    style = Type.bold.subtitle2,
                    modifier = Modifier.align(Alignment.Center)
                )

                // While loading, the spinner takes the place of Done, so editRule cannot be
                // started again until progress ends.
                if (isLoading) {
                    BaseProgressIndicator(
                        color = colors.primaryShadow3,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(16.dp)
                            .align(Alignment.CenterEnd)
                    )
                } else {
                    // The enabled flag of the active rule type only chooses the text color,
                    // primaryShadow1 when enabled and primaryShadow5 otherwise; onClick calls
                    // editRule in both cases.
                    ClickableText(
                        text = AnnotatedString(
                            text = stringResource(id = R.string.done),
                            spanStyle = SpanStyle(
                                color = when (ruleType) {
                                    RuleType.CustomDay -> if (customDaysEnabled) {
                                        colors.primaryShadow1
                                    } else {
                                        colors.primaryShadow5
                                    }

                                    RuleType.Everyday -> if (everydayEnabled) {
                                        colors.primaryShadow1
                                    } else {
                                        colors.primaryShadow5
                                    }
                                }
                            )
                        ),
                        modifier = Modifier.align(Alignment.CenterEnd),
                        style = Type.bold.caption,
                        onClick = { editRule() }
                    )
                }
            }
            // Below the header, only the form for the current ruleType is shown.
            when (ruleType) {
                RuleType.CustomDay -> {
                    // A null customDaysRule draws nothing below the header.
                    customDaysRule?.let {
                        BaseFilledTextField(
                            value = it.name,
                            onValueChanged = onSmartScreenNameChanged,
                            hint = stringResource(id = R.string.smart_screen_name)
                        )
                        // Receives the rule's full day list; its every-day action is wired to
                        // onSetRuleForEverydayClicked, which is how the user switches between the
                        // two modes.
                        SetRuleForCustomDays(
                            dayLimits = it.days,
                            isLoading = isLoading,
                            onDaySwitchChanged = onCustomDaySwitchChanged,
                            onStartTimeChanged = onCustomDayStartTimeChanged,
                            onEndTimeChanged = onCustomDayEndTimeChanged,
                            onUsageLimitChanged = onCustomDayUsageLimitChanged,
                            onSetRuleForEveryDayClicked = onSetRuleForEverydayClicked
                        )
                    }
                }

                RuleType.Everyday -> {
                    everydayRule?.let {
                        // Only the first day of the everyday rule feeds the form. An empty day
                        // list gives null, and the arguments below then fall back to empty
                        // strings, a usage limit of 0f and a disabled slider.
                        val day = it.days.firstOrNull()

                        BaseFilledTextField(
                            value = it.name,
                            onValueChanged = onSmartScreenNameChanged,
                            hint = stringResource(id = R.string.smart_screen_name),
                        )

                        // The arguments are passed by position, so their order must match the
                        // parameter order of SetRuleForEveryDay. The literal true and the two
                        // empty lambdas are passed without change on every call.
                        SetRuleForEveryDay(
                            onEverydayUsageLimitChanged,
                            day?.startTime ?: "",
                            day?.formattedStartTime ?: "",
                            day?.formattedEndTime ?: "",
                            onEverydayStartTimeChanged,
                            day?.endTime ?: "",
                            onEverydayEndTimeChanged,
                            day?.formattedSliderEnd ?: "",
                            onSetRuleForCustomDaysClicked,
                            day?.usageLimit ?: 0f,
                            day?.formattedUsageLimit ?: "",
                            true,
                            day?.sliderEnable ?: false,
                            {},
                            {},
                            isCustomDayAvailable
                        )
                    }

                }
            }
        }
    }
}
