/*
 * Builds the bottom sheet for adding a smart screen rule. AddSmartScreenSheet reads access,
 * progress, messages and the add result from the view model. It sends back presses and a
 * successful add to the caller's callbacks, and places the body inside a scaffold that shows
 * snackbar messages. AddSmartScreenContent is a layout that holds no state of its own apart from
 * its scroll position, and gets every value and callback from its caller. It draws a header with
 * Cancel, a title and either Done or a progress spinner, then a name field, and then either the
 * custom-days editor or the every-day editor, chosen by ruleType.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit.SetRuleForCustomDays
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit.SetRuleForEveryDay

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddSmartScreenSheet(
    dismiss: () -> Unit,
    updateSmartScreens: () -> Unit,
    navigateToPayment: () -> Unit,
    viewModel: AddSmartScreenViewModel = hiltViewModel(),
) {
    // Until the LiveData emits, SmartScreenAccess.default is used, so the first composition
    // already has an access value to pass to the body.
    val access = viewModel.smartScreenAccess.observeAsState(SmartScreenAccess.default).value

    // While the sheet is composed, the system back press is caught and only closes the sheet
    // through dismiss, instead of running the default back navigation.
    BackHandler { dismiss() }

    // Before progress emits, or if it holds null, the sheet is treated as not loading.
    val isLoading = viewModel.progress.observeAsState().value ?: false

    // The effect runs again each time addSucceeded changes between compositions and does nothing
    // while it is false. On success the caller is asked to refresh its smart screens first, and
    // the sheet is closed after that.
    LaunchedEffect(viewModel.addSucceeded) {
        if (viewModel.addSucceeded) {
            updateSmartScreens()
            dismiss()
        }
    }

    // The scaffold takes its height from the shared bottom-sheet fraction and passes a snackbar
    // controller that the message effect uses to show view-model messages.
    BaseScaffold(
        heightFraction = BottomSheetConstants.DefaultHeightFraction
    ) { snackbarController ->
        StringSnackbarEffect(
            message = viewModel.message,
            ShowErrorSnackbar(snackbarController)
        )

        // The sheet state starts Hidden, and skipHalfExpanded means it moves only between hidden
        // and fully expanded. It is handed to the body together with a scope for launching its
        // animations.
        val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        // This scope belongs to the current composition, so coroutines started in it are cancelled
        // when the sheet leaves composition.
        val coroutineScope = rememberCoroutineScope()

        AppColor {
            // AddSmartScreenSheetBody returns a function, which is called right away with the
            // colors that AppColor supplies as its lambda argument.
            AddSmartScreenSheetBody(
                sheetState = state,
                scope = coroutineScope,
                dismiss = dismiss,
                isLoading = isLoading,
                viewModel = viewModel,
                access = access,
                navigateToPayment = navigateToPayment
            )(it)
        }

    }
}

@OptIn(
    ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class
)
/**
 * Every value is read-only here, and every change goes back through a callback, so what is shown
 * only changes when the caller recomposes with new arguments. The customDaysEnabled and
 * everydayEnabled flags affect only the color of the Done text, and only the flag that matches the
 * current ruleType is read.
 */
@Composable
internal fun AddSmartScreenContent(
    isLoading: Boolean,
    ruleType: RuleType,
    customDaysEnabled: Boolean,
    everydayEnabled: Boolean,
    onAddRuleClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    screenTimeName: String,
    onScreenTimeNameChanged: (String) -> Unit,
    customDaysRules: List<Day>,
    onCustomDaySwitchChanged: (Day, Boolean) -> Unit,
    onCustomDayStartTimeChanged: (Day, String) -> Unit,
    onCustomDayEndTimeChanged: (Day, String) -> Unit,
    onCustomDayUsageLimitChanged: (Day, Float) -> Unit,
    onSetRuleForEverydayClicked: () -> Unit,
    startTime: String,
    endTime: String,
    usageLimit: Float,
    formattedUsageLimit: String,
    sliderEnabled: Boolean,
    formattedSliderEnd: String,
    formattedStartTime: String,
    formattedEndTime: String,
    onEverydayStartTimeChanged: (String) -> Unit,
    onEverydayEndTimeChanged: (String) -> Unit,
    onEverydayUsageLimitChanged: (Float) -> Unit,
    onSetRuleForCustomDaysClicked: () -> Unit,
    setForCustomDaysEnabled: Boolean,
    initStartTime: () -> Unit,
    initEndTime: () -> Unit,
    isCustomDayAvailable: Boolean,
) {
    // This can be null when no software keyboard controller is available, which is why the cancel
    // handler calls hide with a safe call.
    val keyboardManager = LocalSoftwareKeyboardController.current
    AppColor { appColors ->
        val modifier = Modifier

            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(appColors.primaryShadow7)
        // The column adds 16dp of padding after the background in the modifier chain, so the
        // background covers the padded area as well as the content.
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Short 3dp bar centred above the header.
            Divider(
                modifier = Modifier
                    .width(40.dp)
                    .height(3.dp)
                    .align(Alignment.CenterHorizontally),
                color = appColors.primaryShadow4
            )

            // The Box stacks the header items so that Cancel sits at the start, the title in the
            // centre and Done or the spinner at the end, all on one row.
            Box(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // While loading, the Cancel text is drawn in the dimmer primaryShadow5 color to
                // match its disabled click handler.
                ClickableText(
                    text = AnnotatedString(
                        text = stringResource(id = R.string.cancel),
                        spanStyle = SpanStyle(
                            color = if (isLoading) appColors.primaryShadow5
                            else appColors.primaryShadow1
                        )
                    ),
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = Type.bold.caption,
                    onClick = {
                        // Cancelling is ignored while a request is in progress
                        if (!isLoading) {
                            // The keyboard is hidden before the cancel callback runs, so it does
                            // not stay open over the screen the user returns to.
                            keyboardManager?.hide()
                            onCancelClicked()
                        }
                    },
                )

                Text(
                    text = stringResource(R.string.add_smart_screen),
                    modifier = Modifier.align(Alignment.Center),
                    style = Type.bold.subtitle2,
                    color = appColors.primary,
                    textAlign = TextAlign.Center
                )

                // While a request is running, Done is replaced by a 16dp spinner, so there is no
                // Done text to click again until loading ends.
                if (isLoading) {
                    BaseProgressIndicator(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(16.dp)
                            .align(Alignment.CenterEnd),
                        color = appColors.primaryShadow3
                    )
                } else {
                    ClickableText(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        text = AnnotatedString(
                            text = stringResource(id = R.string.done),
                            spanStyle = SpanStyle(
                                color = when (ruleType) {
                                    // Example: with ruleType Everyday and everydayEnabled false,
                                    // Done is drawn in primaryShadow5, and customDaysEnabled is
                                    // ignored.
                                    RuleType.Everyday -> {
                                        if (everydayEnabled) {
                                            appColors.primaryShadow1
                                        } else {
                                            appColors.primaryShadow5
                                        }
                                    }
                                    // With ruleType CustomDay, only customDaysEnabled is read:
                                    // true gives primaryShadow1 and false gives primaryShadow5.
                                    RuleType.CustomDay -> {
                                        if (customDaysEnabled) {
                                            appColors.primaryShadow1
                                        } else {
                                            appColors.primaryShadow5
                                        }
                                    }
                                }
                            )
                        ),
                        onClick = { onAddRuleClicked() },
                        style = Type.bold.caption,
                    )

                }
            }

            // Each keystroke is passed to onScreenTimeNameChanged, and the field shows the new
            // text only after the caller passes back an updated screenTimeName.
            BaseFilledTextField(
                hint = stringResource(R.string.smart_screen_name),
                value = screenTimeName,
                onValueChanged = onScreenTimeNameChanged
            )

            // Only CustomDay shows the per-day editor. RuleType.Everyday falls through to the else
            // branch, which is the second of the two cases handled in the Done color.
            if (ruleType == RuleType.CustomDay) {
                // The per-day editor gets the isLoading flag and a callback keyed by Day for each
                // kind of change. onSetRuleForEverydayClicked is the way back to the every-day
                // editor.
                SetRuleForCustomDays(
                    dayLimits = customDaysRules,
                    isLoading = isLoading,
                    onDaySwitchChanged = onCustomDaySwitchChanged,
                    onStartTimeChanged = onCustomDayStartTimeChanged,
                    onEndTimeChanged = onCustomDayEndTimeChanged,
                    onUsageLimitChanged = onCustomDayUsageLimitChanged,
                    onSetRuleForEveryDayClicked = onSetRuleForEverydayClicked
                )
            } else {
                // The every-day editor gets both the raw values (startTime, endTime, usageLimit)
                // and their display strings, plus initStartTime and initEndTime, which are passed
                // on to it unchanged.
                SetRuleForEveryDay(
                    onUsageLimitChanged = onEverydayUsageLimitChanged,
                    formattedEndTime = formattedEndTime,
                    formattedStartTime = formattedStartTime,
                    onStartTimeChanged = onEverydayStartTimeChanged,
                    endTime = endTime,
                    onEndTimeChanged = onEverydayEndTimeChanged,
                    formattedSliderEnd = formattedSliderEnd,
                    onSetRuleForCustomDaysClicked = onSetRuleForCustomDaysClicked,
                    usageLimit = usageLimit,
                    formattedUsageLimit = formattedUsageLimit,
                    startTime = startTime,
                    setForCustomDaysEnabled = setForCustomDaysEnabled,
                    sliderEnabled = sliderEnabled,
                    initStartTime = initStartTime,
                    initEndTime = initEndTime,
                    isCustomDayAvailable = isCustomDayAvailable
                )
            }
        }
    }
}
