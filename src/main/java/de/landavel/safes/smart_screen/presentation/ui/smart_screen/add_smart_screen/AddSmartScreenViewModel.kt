/*
 * Holds the form state for creating a screen-time rule and submits it through the smart screen
 * interactor. The rule is either one time window for every day or a separate window per day. Time
 * edits go through startTimeChanged and endTimeChanged, which recompute the window length
 * (sliderEnd), clear the usage limit and re-evaluate the enable flags the screen reads. Switching
 * rule type seeds customDaysRules from the shared values, and later per-day edits change the
 * matching Day. addRule sends the request only when the flag for the current rule type is set.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.analytics.webengage.attributes.WebEngageSmartScreenType
import de.landavel.safes.base.presentation.util.TimeUtils
import de.landavel.safes.base.util.TimeUtil
import de.landavel.safes.base.util.TimeUtil.toDuration
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.DayParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.endTimeChanged
import de.landavel.safes.smart_screen.domain.model.smart_screen.startTimeChanged
import de.landavel.safes.smart_screen.domain.model.smart_screen.usageLimitChanged
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the interactors. Every field below is Compose snapshot state, so composables that
 * read it recompose when it changes.
 */
@HiltViewModel
class AddSmartScreenViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: SmartScreenInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
) : ChildAwareViewModel() {

    var screenTimeName by mutableStateOf("")

    /**
     * Kept as a colon-separated 24-hour string, the form that splitTime parses into numbers.
     */
    var startTime by mutableStateOf("")
    /**
     * The 12-hour display text, filled only by startTimeChanged, so it stays empty until
     * initStartTime runs.
     */
    var formattedStartTime by mutableStateOf("")
    var endTime by mutableStateOf("")
    var formattedEndTime by mutableStateOf("")
    /**
     * A factor applied to sliderEnd; usageLimit times sliderEnd gives the allowed minutes.
     */
    var usageLimit by mutableStateOf(0f)
    var formattedUsageLimit by mutableStateOf("")
    /**
     * Length of the time window in whole minutes, computed by evaluateSliderValues and wrapping
     * past midnight when the end comes before the start.
     */
    var sliderEnd by mutableStateOf(0)
    var formattedSliderEnd by mutableStateOf("")

    /**
     * Holds one Day per entry; the customDay handlers find an entry by its day value.
     */
    var customDaysRules: SnapshotStateList<Day> = mutableStateListOf()

    /**
     * Selects which branch addRule takes.
     */
    var ruleType by mutableStateOf<RuleType>(RuleType.Everyday)

    var setForCustomDaysEnabled by mutableStateOf(false)
    var everydayEnabled by mutableStateOf(false)
    var customDayEnabled by mutableStateOf(false)

    var sliderEnabled by mutableStateOf(false)
    var hasAnyChanges by mutableStateOf(false)

    /**
     * Becomes true only in the onSuccess callback of createSmartScreenRule.
     */
    var addSucceeded by mutableStateOf(false)

    val smartScreenAccess: LiveData<SmartScreenAccess> =
        accessInteractor.smartScreenAccess.invoke(Unit).toLiveData()

    /**
     * Only the raw times are set here; the formatted fields and sliderEnd stay empty until
     * initStartTime and initEndTime run the change handlers.
     */
    init {
        println("AddSmartScreen:Init")
        startTime = TimeUtil.getCurrentFormattedTime()
        endTime = "23:59:59"
    }

    fun initStartTime() {
        startTimeChanged(startTime)
    }

    fun initEndTime() {
        endTimeChanged(endTime)
    }

    /**
     * When the flag for the current rule type is false, nothing is sent and no analytics event is
     * logged.
     */
    fun addRule() {
        when (ruleType) {
            RuleType.Everyday -> {
                if (everydayEnabled) {
                    webEngageAnalytics.smartScreenAdd(WebEngageSmartScreenType.Daily)
                    // The duration is truncated to whole minutes before multiplying by 60, e.g.
                    // usageLimit 0.5 with sliderEnd 90 gives 45 and the string "2700".
                    interactor.createSmartScreenRule.invoke(
                        SmartScreenRuleParam(
                            name = screenTimeName,
                            days = DayParam.setForEveryDay(
                                startTime = startTime,
                                endTime = endTime,
                                duration = ((usageLimit * sliderEnd).toInt() * 60).toString(),
                                enabled = true,
                            ),
                            isCustomized = false
                        ),
                        onSuccess = {
                            addSucceeded = true
                        }
                    ).onError().onProgress()
                }
            }
            // Disabled days are still sent, each with its own enabled flag.
            RuleType.CustomDay -> {
                if (customDayEnabled) {
                    webEngageAnalytics.smartScreenAdd(WebEngageSmartScreenType.Custom)
                    interactor.createSmartScreenRule.invoke(
                        SmartScreenRuleParam(
                            name = screenTimeName,
                            days = customDaysRules.map { day ->
                                DayParam(
                                    day = day.day,
                                    startTime = day.startTime,
                                    endTime = day.endTime,
                                    duration = ((day.usageLimit * day.sliderEnd).toInt() * 60).toString(),
                                    enabled = day.enabled
                                )
                            },
                            isCustomized = true
                        ),
                        onSuccess = {
                            addSucceeded = true
                        }
                    ).onError().onProgress()
                }
            }
        }
    }

    /**
     * When no entry matches day.day, nothing is changed, but the list is still rebuilt and the
     * flag re-checked.
     */
    fun customDayUsageLimitChanged(day: Day, value: Float) {
        customDaysRules.find { it.day == day.day }?.let {
            it.usageLimitChanged(value)
        }
        // Re-insert the items so observers of the list pick up the change
        customDaysRules.apply {
            val rules = this.toMutableList()
            clear()
            addAll(rules)
        }
        addCheckCustomDaysEnabled()
    }

    fun usageLimitChanged(value: Float) {
        usageLimit = value
        // For example, value 0.25 with sliderEnd 120 gives 30 minutes, so toDuration receives
        // 1800.
        formattedUsageLimit = (value * sliderEnd * 60).toInt().toDuration()
        checkAddEverydayEnabled()
    }

    /**
     * Uses a null-safe apply, so a missing day leaves the list entries untouched.
     */
    fun customDaySwitchChanged(day: Day, isActive: Boolean) {
        customDaysRules.find { it.day == day.day }.apply {
            this?.enabled = isActive
        }
        // The same rebuild as in customDayUsageLimitChanged, so the in-place change to enabled is
        // seen.
        customDaysRules.apply {
            val rules = this.toMutableList()
            clear()
            addAll(rules)
        }
        addCheckCustomDaysEnabled()
    }

    fun customDayStartTimeChanged(day: Day, value: String) {
        customDaysRules.find { it.day == day.day }
            ?.let { it.startTimeChanged(value) }
        customDaysRules.apply {
            val rules = this.toMutableList()
            clear()
            addAll(rules)
        }
        addCheckCustomDaysEnabled()
    }

    fun customDayEndTimeChanged(day: Day, value: String) {
        customDaysRules.find { it.day == day.day }
            ?.let { it.endTimeChanged(value) }
        customDaysRules.apply {
            val rules = this.toMutableList()
            clear()
            addAll(rules)
        }
        addCheckCustomDaysEnabled()
    }

    fun screenTimeNameChanged(value: String) {
        screenTimeName = value
        checkAddDiscardEnabled()
        checkAddEverydayEnabled()
        addCheckCustomDaysEnabled()
    }

    /**
     * Reformats the time, recomputes the window, then refreshes every flag that depends on the two
     * times.
     */
    fun endTimeChanged(value: String) {
        endTime = value
        formattedEndTime = TimeUtils.formattedConvert24hTo12h(endTime)
        evaluateSliderValues(startTime, endTime)
        checkAddDiscardEnabled()
        checkAddSliderEnabled()
        checkSetForCustomDaysEnabled()
        checkAddEverydayEnabled()
    }

    fun startTimeChanged(value: String) {
        startTime = value
        formattedStartTime = TimeUtils.formattedConvert24hTo12h(startTime)
        evaluateSliderValues(startTime, endTime)
        checkAddDiscardEnabled()
        checkAddSliderEnabled()
        checkSetForCustomDaysEnabled()
        checkAddEverydayEnabled()
    }

    /**
     * Seconds are ignored in the length. For example, 22:00:00 to 01:30:00 is not the same day, so
     * (1-22)*60 + 30 + 1440 = 210, shown as "3 hours and 30 minutes".
     */
    private fun evaluateSliderValues(startTime: String, endTime: String) {
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            val startTimeArr = splitTime(startTime)
            val endTimeArr = splitTime(endTime)
            sliderEnd = if (isSetForToday(startTime, endTime)) {
                (endTimeArr[0] - startTimeArr[0]) * 60 + endTimeArr[1] - startTimeArr[1]
            } else {
                (endTimeArr[0] - startTimeArr[0]) * 60 + endTimeArr[1] - startTimeArr[1] + 60 * 24
            }
            // Any chosen limit is dropped when the window changes, so it must be picked again.
            usageLimit = 0f
            formattedUsageLimit = ""
            val hours = (if (sliderEnd / 60 != 0) "${sliderEnd / 60} hours" else "")
            val minutes = (if (sliderEnd % 60 != 0) "${sliderEnd % 60} minutes" else "")
            // Equal start and end times give a sliderEnd of 0, and both parts stay empty, so the
            // text becomes "".
            formattedSliderEnd = if (hours.isNotEmpty() && minutes.isNotEmpty()) {
                "$hours and $minutes"
            } else if (hours.isNotEmpty() && minutes.isEmpty()) {
                hours
            } else if (hours.isEmpty() && minutes.isNotEmpty()) {
                minutes
            } else {
                ""
            }
        }
    }

    private fun checkAddSliderEnabled() {
        sliderEnabled = startTime.isNotEmpty() && endTime.isNotEmpty()
    }

    private fun checkAddDiscardEnabled() {
        // Uses OR, unlike the other checks, so any single non-empty field counts as a change.
        hasAnyChanges = startTime.isNotEmpty() || endTime.isNotEmpty() || screenTimeName.isNotEmpty()
    }

    private fun checkSetForCustomDaysEnabled() {
        setForCustomDaysEnabled = startTime.isNotEmpty() && endTime.isNotEmpty()
    }

    private fun checkAddEverydayEnabled() {
        everydayEnabled =
            startTime.isNotEmpty() && endTime.isNotEmpty() && screenTimeName.isNotEmpty()
    }

    /**
     * Needs a name and at least one enabled day; an empty list yields false.
     */
    private fun addCheckCustomDaysEnabled() {
        customDayEnabled =
            if (screenTimeName.isEmpty()) false else customDaysRules.any { settings -> settings.enabled }
    }

    /**
     * Reseeds the list on every call, whichever type is chosen, so earlier per-day edits are
     * replaced by the current shared values.
     */
    fun setRuleTypeChanged(type: RuleType) {
        ruleType = type
        customDaysRules.apply {
            clear()
            addAll(
                Day.everyday(
                    startTime = startTime,
                    endTime = endTime,
                    sliderEnd = sliderEnd,
                    usageLimit = usageLimit,
                    formattedSliderEnd = formattedSliderEnd
                )
            )
        }
        // Re-checked because the reseeded days carry new enabled values.
        addCheckCustomDaysEnabled()
    }

    // True when the end time lies after (or at) the start time on the same day
    private fun isSetForToday(startTime: String, endTime: String): Boolean {
        // An empty end time counts as the same day.
        if (endTime.isEmpty()) return true
        // Any exception counts as not the same day. For example, "10:00" against "10:00:30"
        // reaches index 2 of a two-item list, returns false, and the window gains 1440 minutes.
        return kotlin.runCatching {
            val startTimeArr = splitTime(startTime)
            val endTimeArr = splitTime(endTime)
            endTimeArr[0] > startTimeArr[0] || ((endTimeArr[0] == startTimeArr[0]) && endTimeArr[1] > startTimeArr[1]) || ((endTimeArr[0] == startTimeArr[0]) && (endTimeArr[1] == startTimeArr[1]) && endTimeArr[2] >= startTimeArr[2])
        }.getOrElse { false }
    }

    /**
     * A part that is not a number becomes 0, so "8:x:05" gives [8, 0, 5].
     */
    private fun splitTime(startTime: String): List<Int> = startTime.split(':')
        .map { it.toIntOrNull() ?: 0 }

    override fun onCleared() {
        // Paired with the print in init, this logs the view model's lifetime to standard output.
        println("AddSmartScreen:cleared")
        super.onCleared()
    }
}

/**
 * The same end-of-day value that init assigns to endTime.
 */
const val DefaultTime = "23:59:59"
