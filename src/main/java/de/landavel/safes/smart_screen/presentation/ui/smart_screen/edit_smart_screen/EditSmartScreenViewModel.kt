/*
 * Holds the Compose state for editing one screen-time rule. smartScreenItemClicked loads a rule
 * into everydayRule or customDaysRule and keeps a copied snapshot in selectedRule. Each change
 * handler edits the active rule's days in place and then recomputes the change and enabled flags.
 * editRule sends the rule picked by ruleType through interactor.updateSmartScreenRule, wrapped in
 * onProgress and onError, and sets editSucceeded in its success callback. setRuleTypeChanged
 * converts a rule between the everyday and custom-day shapes.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.smart_screen.domain.model.RuleState
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.DayParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.SelectedSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekDay
import de.landavel.safes.smart_screen.domain.model.smart_screen.activateStateChanged
import de.landavel.safes.smart_screen.domain.model.smart_screen.endTimeChanged
import de.landavel.safes.smart_screen.domain.model.smart_screen.startTimeChanged
import de.landavel.safes.smart_screen.domain.model.smart_screen.usageLimitChanged
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.RuleType

import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Progress, error handling and progress.value come from ChildAwareViewModel; the fields below are
 * backed by mutableStateOf, so Compose recomposes on each write.
 */
@HiltViewModel
class EditSmartScreenViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: SmartScreenInteractor,
    webEngageAnalytics: WebEngageAnalytics
) : ChildAwareViewModel() {
    /**
     * Picks which of everydayRule and customDaysRule editRule sends and which branch
     * smartScreenItemClicked fills.
     */
    private var _ruleType = mutableStateOf<RuleType>(RuleType.Everyday)
    var ruleType: RuleType
        get() = _ruleType.value
        set(value) {
            _ruleType.value = value
        }

    /**
     * Everyday handlers write the same value into every day of this rule.
     */
    private var _everydayRule = mutableStateOf<SmartScreenRule?>(null)
    var everydayRule: SmartScreenRule?
        get() = _everydayRule.value
        set(value) {
            _everydayRule.value = value
        }

    /**
     * Custom-day handlers change one matching weekday at a time.
     */
    private var _customDaysRule = mutableStateOf<SmartScreenRule?>(null)
    var customDaysRule: SmartScreenRule?
        get() = _customDaysRule.value
        set(value) {
            _customDaysRule.value = value
        }

    /**
     * Written only by smartScreenItemClicked.
     */
    private var _ruleIsCustomized = mutableStateOf(false)
    var ruleIsCustomized: Boolean
        get() = _ruleIsCustomized.value
        set(value) {
            _ruleIsCustomized.value = value
        }

    /**
     * Recomputed by checkHasChanges and reset to false whenever a rule is loaded.
     */
    private var _customDayHasChanges = mutableStateOf(false)
    var customDayHasChanges: Boolean
        get() = _customDayHasChanges.value
        set(value) {
            _customDayHasChanges.value = value
        }

    private var _everyDayHasChanges = mutableStateOf(false)
    var everyDayHasChanges: Boolean
        get() = _everyDayHasChanges.value
        set(value) {
            _everyDayHasChanges.value = value
        }

    /**
     * Snapshot of the loaded rule that checkHasChanges compares the edited rules against with !=.
     */
    private var _selectedRule = mutableStateOf<SelectedSmartScreenRule?>(null)
    var selectedRule: SelectedSmartScreenRule?
        get() = _selectedRule.value
        set(value) {
            _selectedRule.value = value
        }

    /**
     * Starts true and keeps that value until checkEverydayEnabled first runs.
     */
    private var _everydayEnabled = mutableStateOf(true)
    var everydayEnabled: Boolean
        get() {
            return _everydayEnabled.value
        }
        set(value) {
            _everydayEnabled.value = value
        }

    /**
     * Starts true and keeps that value until checkCustomDaysEnabled first runs.
     */
    private var _customDaysEnabled = mutableStateOf(true)
    var customDaysEnabled: Boolean
        get() {
            return _customDaysEnabled.value
        }
        set(value) {
            _customDaysEnabled.value = value
        }

    /**
     * Set to true only by the success callbacks in editRule and never reset here.
     */
    private var _editSucceeded = mutableStateOf(false)
    var editSucceeded: Boolean
        get() = _editSucceeded.value
        set(value) {
            _editSucceeded.value = value
        }

    val smartScreenAccess: LiveData<SmartScreenAccess> =
        accessInteractor.smartScreenAccess(Unit).toLiveData()

    init {
        // Logged once per ViewModel instance, at construction.
        webEngageAnalytics.logEvent("smart_screen_edit_rule")
    }

    /**
     * Reads days[0] to days[6], so the rule must hold at least seven days, or it throws
     * IndexOutOfBoundsException.
     */
    fun smartScreenItemClicked(rule: SmartScreenRule) {
        ruleIsCustomized = rule.isCustomized
        // Each day is copied, so in-place edits to the loaded rule's Day objects do not reach the
        // snapshot.
        selectedRule = SelectedSmartScreenRule(
            state = rule.state,
            name = rule.name,
            days = listOf(
                rule.days[0].copy(),
                rule.days[1].copy(),
                rule.days[2].copy(),
                rule.days[3].copy(),
                rule.days[4].copy(),
                rule.days[5].copy(),
                rule.days[6].copy()
            ),
            id = rule.id,
            isCustomized = rule.isCustomized
        )
        // A freshly loaded rule counts as unchanged until a handler runs checkHasChanges.
        customDayHasChanges = false
        everyDayHasChanges = false

        // Exactly one branch runs. The other rule field keeps whatever it held before.
        when {
            rule.isCustomized -> {
                ruleType = RuleType.CustomDay
                customDaysRule = rule
            }
            rule.isCustomized.not() -> {
                ruleType = RuleType.Everyday
                everydayRule = rule
            }
        }
    }

    /**
     * Only the rule that matches ruleType is sent. If that rule is null, nothing is sent and
     * editSucceeded stays unchanged.
     */
    fun editRule() {
        when (ruleType) {
            RuleType.CustomDay -> {
                customDaysRule?.let {
                    // The usage limit is usageLimit * sliderEnd minutes. It is rounded to whole
                    // seconds first, so a limit loaded as minutes / sliderEnd keeps its value
                    // (13 / 22 * 22 gives 12.999999), then cut to whole minutes and sent as seconds
                    // text, as on the add sheet. For example, 0.5 * 45 is sent as "1320".
                    onProgress(onError(
                        interactor.updateSmartScreenRule(
                            UpdateSmartScreenRuleParam(
                                it.id,
                                SmartScreenRuleParam(
                                    it.name,
                                    it.days.map { day ->
                                        DayParam(
                                            day.day,
                                            day.startTime,
                                            day.endTime,
                                            ((day.usageLimit * day.sliderEnd * 60).roundToInt() / 60 * 60).toString(),
                                            day.enabled
                                        )
                                    },
                                    it.isCustomized
                                )
                            )
                        ) {
                            // Runs only when the update succeeds; a failure goes through onError
                            // instead.
                            editSucceeded = true
                        })
                    )
                }
            }
            // Builds the request exactly as the custom-day branch does. Since every day carries
            // the same values, all of them are sent with the same limit.
            RuleType.Everyday -> {
                everydayRule?.let {
                    // Uses the same rounding as the custom branch, so a change to one branch must
                    // be made in both.
                    onProgress(onError(
                        interactor.updateSmartScreenRule(
                            UpdateSmartScreenRuleParam(
                                it.id,
                                SmartScreenRuleParam(
                                    it.name,
                                    it.days.map { day ->
                                        DayParam(
                                            day.day,
                                            day.startTime,
                                            day.endTime,
                                            ((day.usageLimit * day.sliderEnd * 60).roundToInt() / 60 * 60).toString(),
                                            day.enabled
                                        )
                                    },
                                    it.isCustomized
                                )
                            )
                        ) {
                            editSucceeded = true
                        })
                    )
                }
            }
        }
    }

    /**
     * ruleType is set first, then the target rule is rebuilt from the other one.
     */
    fun setRuleTypeChanged(type: RuleType) {
        ruleType = type
        when (type) {
            RuleType.CustomDay -> {
                // apply changes the everyday object itself, so both fields then point to one rule
                // with isCustomized true. If everydayRule is null, customDaysRule becomes null.
                customDaysRule = everydayRule?.apply {
                    isCustomized = true
                }
            }
            RuleType.Everyday -> {
                // If there is no custom rule or no Saturday, every argument to Day.everyday is
                // null. The state falls back to Deactivated and the name and id fall back to "".
                val saturdayDayFromCustomDaysRule =
                    customDaysRule?.days?.find { it.day == WeekDay.Saturday }
                // everyday rule built from the custom rule's Saturday settings
                everydayRule = SmartScreenRule(
                    state = customDaysRule?.state ?: RuleState.Deactivated,
                    name = customDaysRule?.name ?: "",
                    days = Day.everyday(
                        startTime = saturdayDayFromCustomDaysRule?.startTime,
                        endTime = saturdayDayFromCustomDaysRule?.endTime,
                        usageLimit = saturdayDayFromCustomDaysRule?.usageLimit,
                        formattedSliderEnd = saturdayDayFromCustomDaysRule?.formattedSliderEnd,
                        sliderEnd = saturdayDayFromCustomDaysRule?.sliderEnd
                    ).toMutableStateList(),
                    id = customDaysRule?.id ?: "",
                    isCustomized = false
                )
            }
        }
    }

    /**
     * Example: a blank name or a request still in progress gives false. The days are not checked.
     */
    private fun checkEverydayEnabled() {
        everydayEnabled =
            (progress.value ?: false).not() && !everydayRule?.name.isNullOrEmpty()
    }

    /**
     * Needs a non-empty name and at least one enabled day. Unlike the everyday check, it ignores
     * progress.
     */
    private fun checkCustomDaysEnabled() {
        customDaysEnabled =
            !customDaysRule?.name.isNullOrEmpty() && (customDaysRule?.days?.any { it.enabled } == true)
    }

    /**
     * A null rule or a request in progress always gives false. Otherwise the flag is true when the
     * rule differs from selectedRule.
     */
    private fun checkHasChanges(value: RuleType) {
        when (value) {
            RuleType.CustomDay -> {
                customDayHasChanges =
                    customDaysRule != null && customDaysRule != selectedRule && (progress.value
                        ?: false).not()
            }
            RuleType.Everyday -> {
                everyDayHasChanges =
                    everydayRule != null && everydayRule != selectedRule && (progress.value
                        ?: false).not()
            }
        }
    }

    /**
     * The name is shared, so both rules take it. copy assigns a new object, and that write is what
     * the state records.
     */
    fun ruleNameChanged(value: String) {
        everydayRule = everydayRule?.copy(name = value)
        customDaysRule = customDaysRule?.copy(name = value)

        // All four flags are recomputed because both rules changed.
        checkHasChanges(RuleType.CustomDay)
        checkHasChanges(RuleType.Everyday)
        checkCustomDaysEnabled()
        checkEverydayEnabled()
    }

    /**
     * Days are matched by weekday. If no day matches, or the rule is null, only the flags are
     * recomputed.
     */
    fun customDaySwitchChanged(day: Day, checked: Boolean) {
        customDaysRule?.let { rule ->
            val list = rule.days.toMutableList()
            // The matching Day object is changed in place and is shared with the list being
            // rebuilt.
            list.find { it.day == day.day }?.activateStateChanged(checked)

            // Re-adding the same objects into the state list records a change, so Compose redraws
            // the days.
            rule.days.clear()
            rule.days.addAll(list)
        }

        checkHasChanges(RuleType.CustomDay)
        checkCustomDaysEnabled()
    }

    /**
     * Follows the same find, change, clear and re-add steps as customDaySwitchChanged.
     */
    fun customDayStartTimeChanged(day: Day, value: String) {
        customDaysRule?.let { rule ->
            val list = rule.days.toMutableList()
            list.find { it.day == day.day }?.startTimeChanged(value)

            rule.days.clear()
            rule.days.addAll(list)
        }

        checkHasChanges(RuleType.CustomDay)
        checkCustomDaysEnabled()
    }

    /**
     * Follows the same find, change, clear and re-add steps as customDaySwitchChanged.
     */
    fun customDayEndTimeChanged(day: Day, value: String) {
        customDaysRule?.let { rule ->
            val list = rule.days.toMutableList()
            list.find { it.day == day.day }?.endTimeChanged(value)

            rule.days.clear()
            rule.days.addAll(list)
        }

        checkHasChanges(RuleType.CustomDay)
        checkCustomDaysEnabled()
    }

    /**
     * The value is stored through usageLimitChanged. editRule later multiplies it by sliderEnd to
     * get minutes.
     */
    fun customDayUsageLimitChanged(day: Day, value: Float) {
        customDaysRule?.let { rule ->
            val list = rule.days.toMutableList()
            list.find { it.day == day.day }?.usageLimitChanged(value)

            rule.days.clear()
            rule.days.addAll(list)
        }

        checkHasChanges(RuleType.CustomDay)
        checkCustomDaysEnabled()
    }

    /**
     * Every day gets the same start time, which keeps the everyday shape uniform.
     */
    fun everydayRuleStartTimeChanged(value: String) {
        everydayRule?.let { rule ->
            val list = rule.days.toMutableList()
            list.onEach { day -> day.startTimeChanged(value) }

            rule.days.clear()
            rule.days.addAll(list)
        }

        // Only the everyday flags are recomputed; the custom-day flags stay as they were.
        checkHasChanges(RuleType.Everyday)
        checkEverydayEnabled()
    }

    /**
     * Every day gets the same end time.
     */
    fun everydayRuleEndTimeChanged(value: String) {
        everydayRule?.let { rule ->
            val list = rule.days.toMutableList()
            list.onEach { day -> day.endTimeChanged(value) }

            rule.days.clear()
            rule.days.addAll(list)
        }

        checkHasChanges(RuleType.Everyday)
        checkEverydayEnabled()
    }

    /**
     * Every day gets the same usage-limit fraction.
     */
    fun everydayRuleUsageLimitChanged(value: Float) {
        everydayRule?.let { rule ->
            val list = rule.days.toMutableList()
            list.onEach { day -> day.usageLimitChanged(value) }

            rule.days.clear()
            rule.days.addAll(list)
        }

        checkHasChanges(RuleType.Everyday)
        checkEverydayEnabled()
    }

}
