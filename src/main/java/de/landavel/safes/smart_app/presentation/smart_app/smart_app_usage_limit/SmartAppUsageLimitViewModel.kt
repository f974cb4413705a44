/*
 * Edits a daily usage limit for the selected smart apps, either as one shared value for all seven
 * days or as a separate value and on/off flag for each weekday. init loads the selected apps and,
 * in edit mode, copies the existing rule into the observable day fields and into private snapshots
 * of their starting values. Each setter recomputes the confirm flags by comparing the live fields
 * with those snapshots. onDoneClick turns the fields into seven day parameters and creates or
 * updates the rule. init must run first, because it sets the edit flag that picks the confirm flag
 * to update and whether a create or an update is sent.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.model.SmartAppAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.domain.model.Day
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.smart_app.domain.model.SmartAppDayParam
import de.landavel.safes.smart_app.domain.model.SmartAppParam
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.domain.usecase.interactor.SmartAppInteractor
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component.SmartAppUsageLimitType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Supplies childInteractor and accessInteractor to ChildAwareViewModel as overrides, while
 * interactor loads, creates, updates and unselects the selected smart apps.
 */
@HiltViewModel
class SmartAppUsageLimitViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: SmartAppInteractor
) : ChildAwareViewModel() {
    /**
     * Holds only the SmartAppSingle entries of the selected apps and stays empty until the load
     * started by init delivers them.
     */
    val smartApps = MutableStateFlow<List<SmartAppSingle>>(emptyList())
    val smartAppAccess: LiveData<SmartAppAccess> = accessInteractor.smartAppAccess(Unit).toLiveData()

    /**
     * Set by init, it picks between the add and edit confirm flags and between create and update
     * in onDoneClick.
     */
    internal var _isEdit: Boolean = false
    /**
     * Copied from the first loaded app's isCustomized flag, and only in edit mode.
     */
    private var _isCustomized = false

    /**
     * changeUsageLimitType flips this value, and init sets it from the loaded rule.
     */
    var usageLimitType: SmartAppUsageLimitType by mutableStateOf(SmartAppUsageLimitType.EveryDay)
    /**
     * Assigned a new Event only inside the result lambdas passed to invoke in onDoneClick, and
     * null until then.
     */
    var doneSuccessful: Event<Unit>? by mutableStateOf(null)

    /**
     * The shared limit for EveryDay mode, which getEveryDayList writes into all seven entries.
     */
    var everyDayTime by mutableStateOf(0)
    /**
     * Per-weekday limits for CustomDay mode; the confirm checks count only values above 0.
     */
    var saturdayTime by mutableStateOf(0)
    var sundayTime by mutableStateOf(0)
    var mondayTime by mutableStateOf(0)
    var tuesdayTime by mutableStateOf(0)
    var wednesdayTime by mutableStateOf(0)
    var thursdayTime by mutableStateOf(0)
    var fridayTime by mutableStateOf(0)

    /**
     * Per-weekday on/off flags that all start true; changeUsageLimitType and setCustomDayTimeLimit
     * leave them untouched.
     */
    var saturdayEnabled by mutableStateOf(true)
    var sundayEnabled by mutableStateOf(true)
    var mondayEnabled by mutableStateOf(true)
    var tuesdayEnabled by mutableStateOf(true)
    var wednesdayEnabled by mutableStateOf(true)
    var thursdayEnabled by mutableStateOf(true)
    var fridayEnabled by mutableStateOf(true)

    /**
     * Snapshot of the loaded rule, written only by init in edit mode and read by the confirm
     * checks to detect changes; in add mode these stay 0 and true.
     */
    private var everydayInitialTime = 0
    private var saturdayInitialTime = 0
    private var sundayInitialTime = 0
    private var mondayInitialTime = 0
    private var tuesdayInitialTime = 0
    private var wednesdayInitialTime = 0
    private var thursdayInitialTime = 0
    private var fridayInitialTime = 0

    private var saturdayInitialEnabled = true
    private var sundayInitialEnabled = true
    private var mondayInitialEnabled = true
    private var tuesdayInitialEnabled = true
    private var wednesdayInitialEnabled = true
    private var thursdayInitialEnabled = true
    private var fridayInitialEnabled = true

    /**
     * Only the add or the edit pair is recomputed, as chosen by _isEdit, so the other pair keeps
     * its false default.
     */
    var everydayAddConfirmEnabled by mutableStateOf(false)
    var everydayEditConfirmEnabled by mutableStateOf(false)
    var customDayAddConfirmEnabled by mutableStateOf(false)
    var customDayEditConfirmEnabled by mutableStateOf(false)

    fun init(isEdit: Boolean) {
        _isEdit = isEdit
        // The result lambda receives every selected app; the flow keeps only SmartAppSingle
        // entries, but the restore below reads the first element of the unfiltered list.
        invoke(interactor.getAllSelectedSmartApps, Unit) { smartApps ->
            this@SmartAppUsageLimitViewModel.smartApps.tryEmit(smartApps.filterIsInstance<SmartAppSingle>())
            if (isEdit) {
                // Failures while restoring the existing rule are ignored
                runCatching {
                    // An empty list makes first throw, so nothing is restored and every field
                    // keeps its default; a first app that is not a SmartAppSingle is skipped in
                    // the same way.
                    smartApps.first().let { app ->
                        if (app is SmartAppSingle) {
                            _isCustomized = app.isCustomized
                            if (app.isCustomized) {
                                usageLimitType = SmartAppUsageLimitType.CustomDay
                                // Each loaded day fills both the snapshot and the live field, so
                                // for example Saturday 30 enabled gives saturdayTime 30 and
                                // saturdayInitialTime 30, and right after loading the edit confirm
                                // flag is false.
                                app.days.forEach { day ->
                                    when (day.day) {
                                        Day.Saturday -> {
                                            saturdayInitialEnabled = day.enabled
                                            saturdayInitialTime = day.duration
                                            saturdayTime = day.duration
                                            saturdayEnabled = day.enabled
                                        }
                                        Day.Sunday -> {
                                            sundayInitialEnabled = day.enabled
                                            sundayInitialTime = day.duration
                                            sundayTime = day.duration
                                            sundayEnabled = day.enabled
                                        }
                                        Day.Monday -> {
                                            mondayInitialEnabled = day.enabled
                                            mondayInitialTime = day.duration
                                            mondayTime = day.duration
                                            mondayEnabled = day.enabled
                                        }
                                        Day.Tuesday -> {
                                            tuesdayInitialEnabled = day.enabled
                                            tuesdayInitialTime = day.duration
                                            tuesdayTime = day.duration
                                            tuesdayEnabled = day.enabled
                                        }
                                        Day.Wednesday -> {
                                            wednesdayInitialEnabled = day.enabled
                                            wednesdayInitialTime = day.duration
                                            wednesdayTime = day.duration
                                            wednesdayEnabled = day.enabled
                                        }
                                        Day.Thursday -> {
                                            thursdayInitialEnabled = day.enabled
                                            thursdayInitialTime = day.duration
                                            thursdayTime = day.duration
                                            thursdayEnabled = day.enabled
                                        }
                                        Day.Friday -> {
                                            fridayInitialEnabled = day.enabled
                                            fridayInitialTime = day.duration
                                            fridayTime = day.duration
                                            fridayEnabled = day.enabled
                                        }
                                        else -> Unit
                                    }
                                }
                                // Runs after all days are copied, so the flag reflects the whole
                                // restored rule and not a partly filled one.
                                checkCustomDayConfirmEnabled()
                            } else {
                                usageLimitType = SmartAppUsageLimitType.EveryDay
                                // Only the first day's duration becomes the shared limit; an empty
                                // days list throws here, and usageLimitType is already EveryDay
                                // while everyDayTime stays 0.
                                everyDayTime = app.days.first().duration
                                everydayInitialTime = app.days.first().duration
                                checkEverydayConfirmEnabled()
                            }
                        }
                    }
                }
            }
        }
    }

    fun onDoneClick() {
        // viewModelScope cancels the request if the ViewModel is cleared first.
        viewModelScope.launch {
            supervisorScope {
                // A MutableStateFlow always holds a value, so firstOrNull returns the current list
                // at once, and the inner smartApps is that list.
                smartApps.firstOrNull()?.let { smartApps ->
                    when(usageLimitType) {
                        SmartAppUsageLimitType.EveryDay -> {
                            if (_isEdit) {
                                // In edit mode nothing is sent for an empty list; otherwise the
                                // first app's ruleId names the rule that is updated for all listed
                                // app ids.
                                smartApps.firstOrNull()?.let { oldApp ->
                                    onError(onProgress(invoke(interactor.updateSmartApp,
                                        SmartAppParam(
                                            applications = smartApps.map { it.application.id },
                                            days = getEveryDayList(),
                                            isCustomized = false
                                        ) to oldApp.ruleId) {
                                        doneSuccessful = Event(Unit)
                                    })
                                    )
                                }
                            } else {
                                // Create sends the listed application ids even when the list is
                                // empty, unlike the update path, which needs a first app.
                                onError(onProgress(invoke(interactor.createSmartApp,
                                    SmartAppParam(
                                        applications = smartApps.map { it.application.id },
                                        days = getEveryDayList(),
                                        isCustomized = false
                                    )) {
                                    doneSuccessful = Event(Unit)
                                })
                                )
                            }
                        }
                        // Mirrors the EveryDay branch but sends per-day values and isCustomized
                        // true.
                        SmartAppUsageLimitType.CustomDay -> {
                            if (_isEdit) {
                                smartApps.firstOrNull()?.let { oldApp ->
                                    onError(onProgress(invoke(interactor.updateSmartApp,
                                        SmartAppParam(
                                            applications = smartApps.map { it.application.id },
                                            days = getCustomDayList(),
                                            isCustomized = true
                                        ) to oldApp.ruleId) {
                                        doneSuccessful = Event(Unit)
                                    })
                                    )
                                }
                            } else {
                                onError(onProgress(invoke(interactor.createSmartApp,
                                    SmartAppParam(
                                        applications = smartApps.map { it.application.id },
                                        days = getCustomDayList(),
                                        isCustomized = true
                                    )) {
                                    doneSuccessful = Event(Unit)
                                })
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds seven entries with string day indices "0" to "6", each carrying everyDayTime and
     * enabled true; with everyDayTime 90 every entry has duration "90".
     */
    internal fun getEveryDayList(): List<SmartAppDayParam> {
        val days = mutableListOf<SmartAppDayParam>()
        for (day in 0..6) {
            days.add(
                SmartAppDayParam(
                    day = day.toString(),
                    duration = everyDayTime.toString(),
                    enabled = true
                )
            )
        }
        return days
    }

    /**
     * Maps index 0 to Saturday through 6 to Friday, and each day's enabled flag is sent as it
     * stands, so a disabled day still carries its time. For example, saturdayTime 30 and
     * sundayTime 60 give entries for "0" with "30" and "1" with "60".
     */
    internal fun getCustomDayList(): List<SmartAppDayParam> {
        val days = mutableListOf<SmartAppDayParam>()
        for (day in 0..6) {
            days.add(
                SmartAppDayParam(
                    day.toString(),
                    duration =
                    when(day) {
                        0 -> saturdayTime.toString()
                        1 -> sundayTime.toString()
                        2 -> mondayTime.toString()
                        3 -> tuesdayTime.toString()
                        4 -> wednesdayTime.toString()
                        5 -> thursdayTime.toString()
                        6 -> fridayTime.toString()
                        else -> saturdayTime.toString()
                    },
                    enabled =
                    when(day) {
                        0 -> saturdayEnabled
                        1 -> sundayEnabled
                        2 -> mondayEnabled
                        3 -> tuesdayEnabled
                        4 -> wednesdayEnabled
                        5 -> thursdayEnabled
                        6 -> fridayEnabled
                        else -> saturdayEnabled
                    }
                )
            )
        }
        return days
    }

    /**
     * Carries the current value across the switch: going from EveryDay to CustomDay copies
     * everyDayTime into all seven days, while going back takes only saturdayTime. With Saturday 30
     * and Sunday 60, the shared value becomes 30.
     */
    fun changeUsageLimitType() {
        if (usageLimitType == SmartAppUsageLimitType.EveryDay) {
            setCustomDayTimeLimit(everyDayTime)
            usageLimitType = SmartAppUsageLimitType.CustomDay
        } else {
            setEveryDayTimeLimit(saturdayTime)
            usageLimitType = SmartAppUsageLimitType.EveryDay
        }
    }

    /**
     * Overwrites all seven day times but none of the enabled flags, then recomputes the custom-day
     * confirm flag.
     */
    fun setCustomDayTimeLimit(time: Int) {
        saturdayTime = time
        sundayTime = time
        mondayTime = time
        tuesdayTime = time
        wednesdayTime = time
        thursdayTime = time
        fridayTime = time
        checkCustomDayConfirmEnabled()
    }

    fun setEveryDayTimeLimit(time: Int) {
        everyDayTime = time
        checkEverydayConfirmEnabled()
    }

    /**
     * Add mode needs at least one enabled day with a time above 0. Edit mode needs some day with a
     * time above 0 whose time or enabled flag differs from the snapshot, plus at least one enabled
     * day anywhere, and the changed day itself may be disabled. With Saturday loaded at 30 and
     * enabled, setting 45 gives true, setting 30 again gives false, and disabling every day gives
     * false.
     */
    fun checkCustomDayConfirmEnabled() {
        if (_isEdit) customDayEditConfirmEnabled =
            (
                    (saturdayTime > 0 && (saturdayTime != saturdayInitialTime || saturdayEnabled != saturdayInitialEnabled)) ||
                            (sundayTime > 0 && (sundayTime != sundayInitialTime || sundayEnabled != sundayInitialEnabled)) ||
                            (mondayTime > 0 && (mondayTime != mondayInitialTime || mondayEnabled != mondayInitialEnabled)) ||
                            (tuesdayTime > 0 && (tuesdayTime != tuesdayInitialTime || tuesdayEnabled != tuesdayInitialEnabled)) ||
                            (wednesdayTime > 0 && (wednesdayTime != wednesdayInitialTime || wednesdayEnabled != wednesdayInitialEnabled)) ||
                            (thursdayTime > 0 && (thursdayTime != thursdayInitialTime || thursdayEnabled != thursdayInitialEnabled)) ||
                            (fridayTime > 0 && (fridayTime != fridayInitialTime || fridayEnabled != fridayInitialEnabled))
                    ) && (
                    saturdayEnabled ||
                            sundayEnabled ||
                            mondayEnabled ||
                            tuesdayEnabled ||
                            wednesdayEnabled ||
                            thursdayEnabled ||
                            fridayEnabled
            )
        else customDayAddConfirmEnabled =
            (saturdayTime > 0 && saturdayEnabled) ||
                    (sundayTime > 0 && sundayEnabled) ||
                    (mondayTime > 0 && mondayEnabled) ||
                    (tuesdayTime > 0 && tuesdayEnabled) ||
                    (wednesdayTime > 0 && wednesdayEnabled) ||
                    (thursdayTime > 0 && thursdayEnabled) ||
                    (fridayTime > 0 && fridayEnabled)
    }

    /**
     * Edit mode needs a value above 0 that differs from the loaded one: with 60 loaded, 60 gives
     * false, 90 gives true and 0 gives false. Add mode only needs a value above 0.
     */
    private fun checkEverydayConfirmEnabled() {
        if (_isEdit) everydayEditConfirmEnabled = everyDayTime > 0 && everyDayTime != everydayInitialTime
        else everydayAddConfirmEnabled = everyDayTime > 0
    }

    override fun onCleared() {
        // viewModelScope is cancelled as the ViewModel is cleared, so the unselect call runs in
        // GlobalScope on the IO dispatcher to outlive this ViewModel.
        GlobalScope.launch(Dispatchers.IO) {
            interactor.unselectAllSmartApps.execute(Unit)
        }
        super.onCleared()
    }
}
