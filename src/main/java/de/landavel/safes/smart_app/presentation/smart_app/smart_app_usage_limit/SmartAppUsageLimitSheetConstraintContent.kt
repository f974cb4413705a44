/*
 * Builds the body of a usage-limit bottom sheet inside a ConstraintLayout scope handed in by the
 * caller. Every value and callback comes in through the constructor. Invoking the instance creates
 * five references and stacks a handle, a top bar, a help text, a horizontally scrolling row of app
 * icons and a content area, each linked below the one before by the private constraint builders at
 * the end of the file. The usage-limit type picks both the confirm flag that enables the top bar
 * and the editor that fills the content area. Edits are reported through the callbacks and never
 * stored here.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_app.R
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component.SmartAppCustomDay
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component.SmartAppEveryDay
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component.SmartAppUsageLimitType

/**
 * References are created on the stored scope, so an instance belongs to the layout whose scope it
 * was given, and invoke has to run while that layout's content is being composed. The day fields
 * come in pairs: a current time with its change callback, and an enabled flag with its toggle
 * callback.
 */
class SmartAppUsageLimitSheetConstraintContent(private val scope: ConstraintLayoutScope,
                                               private val appColors: Colors,
                                               private val onCancelClick: () -> Unit,
                                               private val onDoneClick: () -> Unit,
                                               private val usageLimitType: SmartAppUsageLimitType,
                                               private val isEdit: Boolean,
                                               private val customDayEditConfirmEnabled: Boolean,
                                               private val customDayAddConfirmEnabled: Boolean,
                                               private val everydayEditConfirmEnabled: Boolean,
                                               private val everydayAddConfirmEnabled: Boolean,
                                               private val loading: Boolean,
                                               private val saturdayTime: Int,
                                               private val onSaturdayTimeChange: (Int) -> Unit,
                                               private val saturdayEnabled: Boolean,
                                               private val saturdayEnabledChanged: (Boolean) -> Unit,
                                               private val sundayTime: Int,
                                               private val onSundayTimeChange: (Int) -> Unit,
                                               private val sundayEnabled: Boolean,
                                               private val sundayEnabledChanged: (Boolean) -> Unit,
                                               private val mondayTime: Int,
                                               private val onMondayTimeChange: (Int) -> Unit,
                                               private val mondayEnabled: Boolean,
                                               private val mondayEnabledChanged: (Boolean) -> Unit,
                                               private val tuesdayTime: Int,
                                               private val onTuesdayTimeChange: (Int) -> Unit,
                                               private val tuesdayEnabled: Boolean,
                                               private val tuesdayEnabledChanged: (Boolean) -> Unit,
                                               private val wednesdayTime: Int,
                                               private val onWednesdayTimeChange: (Int) -> Unit,
                                               private val wednesdayEnabled: Boolean,
                                               private val wednesdayEnabledChanged: (Boolean) -> Unit,
                                               private val thursdayTime: Int,
                                               private val onThursdayTimeChange: (Int) -> Unit,
                                               private val thursdayEnabled: Boolean,
                                               private val thursEnabledChanged: (Boolean) -> Unit,
                                               private val fridayTime: Int,
                                               private val onFridayTimeChange: (Int) -> Unit,
                                               private val fridayEnabled: Boolean,
                                               private val fridayEnabledChanged: (Boolean) -> Unit,
                                               private val toggleCustomDay: () -> Unit,
                                               private val everyDayTime: Int,
                                               private val onEveryDayTimeChanged: (Int) -> Unit,
                                               private val isCustomDayAvailable: Boolean,
                                               private val smartApps: List<SmartAppSingle>) {

    // As an operator, this lets the caller draw the sheet by writing instance() inside the
    // ConstraintLayout content.
    @Composable
    operator fun invoke() {
        scope.apply {
            // Destructuring hands out references by position, so swapping two names here silently
            // swaps which element each constraint applies to.
            val (
                sheetHandle,
                topBar,
                helpText,
                scroll,
                content
            ) = createRefs()

            // The handle links only to the parent, so its constraint is a fixed top-level value
            // and needs no remember.
            SheetHandle(modifier = Modifier.constrainAs(sheetHandle, sheetHandleConstraint),
                color = appColors.primaryShadow4)
            
            // Remembering with the reference as key keeps the same constraint lambda across
            // recompositions. A new one is built only when the reference itself changes, and the
            // same pattern repeats for each element below.
            UsageLimitTopBar(modifier = Modifier.constrainAs(topBar,
                remember(sheetHandle) { topBarConstraint(sheetHandle) }),
                onCancelClick = onCancelClick,
                onDoneClick = onDoneClick,
                enabled = when (usageLimitType) {
                    // The when is an expression, so the compiler requires every usage-limit type
                    // to be covered. For example, CustomDay while editing uses
                    // customDayEditConfirmEnabled, and EveryDay while adding uses
                    // everydayAddConfirmEnabled.
                    SmartAppUsageLimitType.CustomDay -> if (isEdit) customDayEditConfirmEnabled else customDayAddConfirmEnabled
                    SmartAppUsageLimitType.EveryDay -> if (isEdit) everydayEditConfirmEnabled else everydayAddConfirmEnabled
                },
                appColors = appColors,
                loading = loading)
            
            // Padding is applied before constrainAs, so the 16dp side and 8dp vertical insets sit
            // inside the constrained box. The text therefore starts 16dp in from the parent's
            // start.
            Text(text = stringResource(R.string.set_usage_limit_for),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .constrainAs(helpText, remember(topBar) { helpTextConstraint(topBar) }),
                color = appColors.onBackground,
                style = Type.medium.subtitle2)

            // fillMaxWidth sets the row's bounds and horizontalScroll lets the icons run past
            // them. For example, each icon takes 28dp plus 8dp on both sides, so 10 icons need
            // 440dp plus the 8dp start padding. The remembered scroll state keeps the offset
            // across recompositions.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp)
                .horizontalScroll(rememberScrollState())
                .constrainAs(scroll, remember(helpText) { scrollConstraint(helpText) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // With an empty list the row is empty, but the content area is still linked below
                // it.
                smartApps.forEach {
                    // requiredSize keeps each icon at 28dp even if the row offers a different
                    // size. A null icon is passed on as an empty string.
                    BaseAsyncImage(modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .requiredSize(28.dp),
                        url = it.application.icon.orEmpty())
                }
            }

            // Built once and shared by whichever branch runs, so both editors get the same padding
            // and the same place below the icon row.
            val contentModifier = Modifier
                .padding(16.dp)
                .constrainAs(content, remember(scroll) { contentConstraint(scroll) })

            when(usageLimitType) {
                SmartAppUsageLimitType.CustomDay -> {
                    // Named arguments make the order of the day groups irrelevant. Only the
                    // pairing of each value with its own callback matters, for example
                    // thursEnabledChanged with thursdayEnabled.
                    SmartAppCustomDay(modifier = contentModifier,
                        saturdayTime = saturdayTime,
                        onSaturdayTimeChange = onSaturdayTimeChange,
                        saturdayEnabled = saturdayEnabled,
                        saturdayEnabledChanged = saturdayEnabledChanged,

                        fridayTime = fridayTime,
                        onFridayTimeChange = onFridayTimeChange,
                        fridayEnabled = fridayEnabled,
                        fridayEnabledChanged = fridayEnabledChanged,

                        thursdayTime = thursdayTime,
                        onThursdayTimeChange = onThursdayTimeChange,
                        thursdayEnabled = thursdayEnabled,
                        thursEnabledChanged = thursEnabledChanged,

                        wednesdayTime = wednesdayTime,
                        onWednesdayTimeChange = onWednesdayTimeChange,
                        wednesdayEnabled = wednesdayEnabled,
                        wednesdayEnabledChanged = wednesdayEnabledChanged,

                        tuesdayTime = tuesdayTime,
                        onTuesdayTimeChange = onTuesdayTimeChange,
                        tuesdayEnabled = tuesdayEnabled,
                        tuesdayEnabledChanged = tuesdayEnabledChanged,

                        mondayTime = mondayTime,
                        onMondayTimeChange = onMondayTimeChange,
                        mondayEnabled = mondayEnabled,
                        mondayEnabledChanged = mondayEnabledChanged,

                        sundayTime = sundayTime,
                        onSundayTimeChange = onSundayTimeChange,
                        sundayEnabled = sundayEnabled,
                        sundayEnabledChanged = sundayEnabledChanged,

                        onEveryDayClick = toggleCustomDay)
                }

                // Both editors report their switch button through the same toggleCustomDay
                // callback. Which type shows next is decided by whoever supplies usageLimitType.
                SmartAppUsageLimitType.EveryDay -> {
                    // customDayEnabled is always true when editing. When adding, it follows
                    // everydayAddConfirmEnabled, e.g. isEdit false with the flag false gives
                    // false.
                    SmartAppEveryDay(modifier = contentModifier,
                        time = everyDayTime,
                        onTimeChanged = onEveryDayTimeChanged,
                        onCustomDayClick = toggleCustomDay,
                        customDayEnabled = isEdit || everydayAddConfirmEnabled,
                        isCustomDayAvailable = isCustomDayAvailable)
                }
            }
        }
    }
}

/**
 * Linking both start and end to the parent, with the default bias, centres the handle horizontally
 * at the top of the sheet.
 */
private val sheetHandleConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Only the vertical link is set. The top bar therefore sits directly under the handle, with no
 * horizontal link of its own.
 */
private fun topBarConstraint(sheetHandle: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(sheetHandle.bottom)
}

/**
 * Unlike the top bar, the help text is also pinned to the parent's start, so its padding measures
 * from the sheet's edge.
 */
private fun helpTextConstraint(topBar: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(topBar.bottom)
    start.linkTo(parent.start)
}

/**
 * Only a top link is needed, since the row's own fillMaxWidth modifier already spans the sheet's
 * width.
 */
private fun scrollConstraint(helpText: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(helpText.bottom)
}

/**
 * The content starts under the icon row and may grow down to the parent's bottom, so the custom
 * day list scrolls inside the sheet.
 */
private fun contentConstraint(scroll: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    linkTo(top = scroll.bottom, bottom = parent.bottom, bias = 0f)
    height = Dimension.preferredWrapContent
}
