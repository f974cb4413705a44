/*
 * Loads a child's smart-screen rules, instant-block settings and usage reports from a remote API
 * through the Ktor HttpClient, and keeps a single onboarding flag in a Preferences DataStore. Each
 * network method takes the same path: it builds a SmartScreenApi resource from the child parameter
 * plus any ids or time window, sends the request, reads the typed response body and maps it to a
 * domain model. The weekly most-used-apps method makes two requests over the same week window and
 * merges them into per-day chart slots. Private helpers then derive the average, its formatted
 * text and the "other" flag from those days. The onboarding write and read share one preference
 * key, so a confirmation is seen by every collector of the flag.
 */
package de.landavel.safes.smart_screen.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import de.landavel.safes.base.util.DateUtils
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.smart_screen.data.remote.SmartScreenApi
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.UsageReportResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.WeekAppUsageReportResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.WeekMostUsedAppsReportResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.CreateSmartScreenRuleResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.DeleteSmartScreenRuleResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.InstantBlockConfigResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.SmartScreenResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.SmartScreenRulesResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.ToggleInstantBlockStatusResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.ToggleSmartScreenStatusRuleResponse
import de.landavel.safes.smart_screen.data.remote.model.smart_screen.UpdateSmartScreenRuleResponse
import de.landavel.safes.smart_screen.data.repository.mapper.toCreateSmartScreenRule
import de.landavel.safes.smart_screen.data.repository.mapper.toDeleteSmartScreenRequest
import de.landavel.safes.smart_screen.data.repository.mapper.toDeleteSmartScreenRule
import de.landavel.safes.smart_screen.data.repository.mapper.toActivateInstantBlockRequest
import de.landavel.safes.smart_screen.data.repository.mapper.toSmartScreenRuleRequest
import de.landavel.safes.smart_screen.data.repository.mapper.toToggleSmartScreenRuleRequestBody
import de.landavel.safes.smart_screen.data.repository.mapper.toDeviceApp
import de.landavel.safes.smart_screen.data.repository.mapper.toGetInstantBlockConfig
import de.landavel.safes.smart_screen.data.repository.mapper.toSmartScreen
import de.landavel.safes.smart_screen.data.repository.mapper.toSmartScreenRules
import de.landavel.safes.smart_screen.data.repository.mapper.toToggleInstantBlockStatus
import de.landavel.safes.smart_screen.data.repository.mapper.toToggleSmartScreenRule
import de.landavel.safes.smart_screen.data.repository.mapper.toUpdateSmartScreenRule
import de.landavel.safes.smart_screen.data.repository.mapper.toUsagePerApp
import de.landavel.safes.smart_screen.data.repository.mapper.toUsageReport
import de.landavel.safes.smart_screen.data.repository.mapper.toUsageReportWithAvg
import de.landavel.safes.smart_screen.domain.model.smart_screen.CreateSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.DayUsage
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeviceApp
import de.landavel.safes.smart_screen.domain.model.smart_screen.GetSmartScreenParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockConfig
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRules
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenUsageReportDetail
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatusParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatusParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRuleParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.UsagePerApp
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekSmartScreenUsage
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the injected client and DataStore, so the methods can be called
 * in any order and concurrently.
 */
class SmartScreenRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val dataStore: DataStore<Preferences>
) : SmartScreenRepository {
    override suspend fun getSmartScreenUsageReport(
        defaultChildParam: DefaultChildParam,
    ): SmartScreenUsageReportDetail {
        // The window comes from DateUtils.getWeekDuration, so the report always covers the current
        // week and callers cannot choose another range.
        val (startTime, endTime) = DateUtils.getWeekDuration()
        // The mapping runs in two steps: the response is first turned into the domain report, and
        // the averaged variant is then built from that mapped report.
        return client.get(
            SmartScreenApi.GetUsageReport(
                defaultChildParam.toDefaultChildRequest(),
                startTime,
                endTime,
            ),
        ).body<UsageReportResponse>().toUsageReport().toUsageReportWithAvg()
    }

    /**
     * Fetches one rule, addressed by param.smartScreenId within the child's scope.
     */
    override suspend fun getSmartScreen(
        defaultChildParam: DefaultChildParam,
        param: GetSmartScreenParam,
    ): SmartScreenRule {
        return client.get(
            SmartScreenApi.GetSmartScreen(
                defaultChildParam.toDefaultChildRequest(),
                param.smartScreenId
            )
        ).body<SmartScreenResponse>().toSmartScreen()
    }

    /**
     * Fetches every rule of the child in one request; there is no paging here.
     */
    override suspend fun getSmartScreenRules(
        defaultChildParam: DefaultChildParam,
    ): SmartScreenRules {
        return client.get(
            SmartScreenApi.GetSmartScreens(
                defaultChildParam.toDefaultChildRequest(),
            ),
        ).body<SmartScreenRulesResponse>().toSmartScreenRules()
    }

    override suspend fun deleteSmartScreenRule(
        defaultChildParam: DefaultChildParam,
        param: DeleteSmartScreenParam,
    ): DeleteSmartScreenRule {
        // The whole param is mapped into the request resource, not just an id, so any field the
        // mapper reads becomes part of the addressed resource.
        return client.delete(
            SmartScreenApi.DeleteSmartScreenRule(
                defaultChildParam.toDefaultChildRequest(),
                param.toDeleteSmartScreenRequest(),
            ),
        ).body<DeleteSmartScreenRuleResponse>().toDeleteSmartScreenRule()
    }

    /**
     * Uses PUT, so the mapped param.smartScreen is sent as the full new rule for the given id.
     */
    override suspend fun updateSmartScreenRule(
        defaultChildParam: DefaultChildParam,
        param: UpdateSmartScreenRuleParam,
    ): UpdateSmartScreenRule {
        return client.put(
            SmartScreenApi.UpdateSmartScreenRule(
                defaultChildParam.toDefaultChildRequest(),
                param.smartScreenId,
            ),
        ) {
            // Only param.smartScreen is mapped into the body; the id goes into the path.
            setBody(param.smartScreen.toSmartScreenRuleRequest())
        }.body<UpdateSmartScreenRuleResponse>().toUpdateSmartScreenRule()
    }

    override suspend fun toggleSmartScreenRuleStatus(
        defaultChildParam: DefaultChildParam,
        param: ToggleSmartScreenRuleStatusParam
    ): ToggleSmartScreenRuleStatus {
        return client.patch(
            SmartScreenApi.ToggleSmartScreenRuleStatus(
                defaultChildParam.toDefaultChildRequest(),
                param.smartScreenId
            )
        ) {
            // The body is built from the whole param, whereas the path carries only the id.
            setBody(param.toToggleSmartScreenRuleRequestBody())
        }.body<ToggleSmartScreenStatusRuleResponse>().toToggleSmartScreenRule()

    }

    override suspend fun createSmartScreenRule(
        defaultChildParam: DefaultChildParam,
        param: SmartScreenRuleParam
    ): CreateSmartScreenRule {
        // Uses POST with only the child in the path, since the new rule has no id yet; the
        // server's reply is mapped into the created-rule result.
        return client.post(
            SmartScreenApi.CreateSmartScreenRule(
                defaultChildParam.toDefaultChildRequest(),
            ),
        ) {
            setBody(param.toSmartScreenRuleRequest())
        }.body<CreateSmartScreenRuleResponse>().toCreateSmartScreenRule()
    }

    override suspend fun ToggleInstantBlockStatus(
        defaultChildParam: DefaultChildParam, param: ToggleInstantBlockStatusParam
    ): ToggleInstantBlockStatus {
        // The arguments are passed as smartScreenId first and the child request second, the
        // reverse of the other resources; this order must match the constructor of
        // SmartScreenApi.ToggleInstantBlockStatus.
        return client.patch(
            SmartScreenApi.ToggleInstantBlockStatus(
                param.smartScreenId,
                defaultChildParam.toDefaultChildRequest(),
            )
        ) {
            setBody(param.toActivateInstantBlockRequest())
        }.body<ToggleInstantBlockStatusResponse>().toToggleInstantBlockStatus()
    }

    /**
     * Reads the child's instant-block configuration; it needs no rule id.
     */
    override suspend fun getInstantBlockConfig(defaultChildParam: DefaultChildParam): InstantBlockConfig {
        return client.get(
            SmartScreenApi.GetInstantBlockConfig(
                defaultChildParam.toDefaultChildRequest(),
            )
        ).body<InstantBlockConfigResponse>().toGetInstantBlockConfig()
    }

    /**
     * Only ever writes true; nothing in this class clears the flag.
     */
    override suspend fun confirmOnboarding() {
        dataStore.edit {
            it[SmartScreenRepository.SmartScreenOnboardingConfirmPreferenceKey] = true
        }
    }

    /**
     * Emits false until confirmOnboarding has run. Because it maps dataStore.data, it emits again
     * on every DataStore change, not only on changes to this key.
     */
    override fun isOnboardingConfirmed(): Flow<Boolean> = dataStore.data.map {
        it[SmartScreenRepository.SmartScreenOnboardingConfirmPreferenceKey] ?: false
    }


    /**
     * Builds the weekly chart. Each day becomes a DayUsage whose slot 0 holds the summed "other"
     * time and whose slots 1 to 3 hold the top apps in ranking order. Days with zero total get a
     * zeroed entry.
     */
    override suspend fun getWeekUsageOfMostUsedApps(defaultChildParam: DefaultChildParam): WeekSmartScreenUsage {
        // Both requests share this one window, so the daily rows and the app ranking describe the
        // same week.
        val (startTime, endTime) = DateUtils.getWeekDuration()
        val weeklyUsage = mutableListOf<DayUsage>()
        val mostUsedApps: MutableList<DeviceApp> =
            mutableListOf()

        val daysUsage = client.get(
            SmartScreenApi.GetWeekAppUsageReport(
                defaultChildParam.toDefaultChildRequest(),
                startTime,
                endTime
            )
        ).body<WeekAppUsageReportResponse>().daysUsage

        // Keeps at most the first three apps, trusting the server's order as the ranking; fewer
        // are kept if the response is shorter.
        val mostUsedAppsResponse = client.get(
            SmartScreenApi.GetWeekMostUsedAppsReport(
                defaultChildParam.toDefaultChildRequest(),
                startTime,
                endTime
            )
        ).body<WeekMostUsedAppsReportResponse>().deviceApps.take(3)

        // The same top apps, in domain form, are returned to the caller and also used below to
        // find the other apps.
        mostUsedApps.addAll(mostUsedAppsResponse.map { it.toDeviceApp() })

        daysUsage.forEach { day ->
            val dayApps = UsagePerApp.emptyList.toMutableList()
            // A zero-total day skips all per-app work and gets zero totals plus an empty template
            // copy.
            if (day.totalUsage == 0) {
                weeklyUsage.add(
                    DayUsage(
                        day = day.day,
                        totalUsage = 0.0f,
                        otherAppsUsedTime = 0.0f,
                        mostUsedApps = UsagePerApp.emptyList.toMutableList(),
                    )
                )
            } else {
                // Slot 0 holds "other"; the most used apps follow in their ranking order.
                day.usagePerApp.forEach { usage ->
                    if (mostUsedAppsResponse
                            .map { it.packageName }
                            .contains(usage.packageName)
                    ) {
                        // The slot is the app's rank plus one. Example: with top apps [A, B, C],
                        // usage of B lands in slot 2, while a top app unused that day keeps its
                        // template value.
                        dayApps[mostUsedAppsResponse
                            .map { it.packageName }
                            .indexOf(usage.packageName) + 1] = usage.toUsagePerApp()
                    }
                }
                // List minus Set removes every entry whose package is a top app. Example: packages
                // [A, X, Y] with top apps {A, B, C} give [X, Y].
                val otherAppNames =
                    day.usagePerApp.map { it.packageName } - mostUsedApps.map { it.packageName }.toSet()
                // Sums the usage of all non-top apps for the day and converts it to Float for the
                // chart.
                val otherAppsUsage: Float =
                    day.usagePerApp.filter { otherAppNames.contains(it.packageName) }
                        .sumOf { it.usage }.toFloat()

                // Slot 0 is overwritten only when other usage is nonzero; otherwise it keeps its
                // template value.
                if (otherAppsUsage != 0.0f) dayApps[0] =
                    UsagePerApp(
                        appName = Other,
                        packageName = Other,
                        usage = otherAppsUsage,
                        icon = null
                    )
                // otherAppsUsedTime is stored even when it is 0, because getHasOther scans this
                // field across the days.
                weeklyUsage.add(
                    DayUsage(
                        day = day.day,
                        totalUsage = day.totalUsage.toFloat(),
                        otherAppsUsedTime = otherAppsUsage,
                        dayApps
                    )
                )
            }
        }

        return WeekSmartScreenUsage(
            mostUsedApps = mostUsedApps,
            dayUsage = weeklyUsage,
            hasOther = getHasOther(weeklyUsage),
            formattedUsageAverage = getFormattedTotalTime(weeklyUsage),
            usageAverage = getUsageAverage(weeklyUsage)
        )
    }

    /**
     * Averages only over days with nonzero total. Example: totals 3600, 0 and 7200 give 2 active
     * days and (3600 + 7200) / 2 = 5400. Each day is truncated to Int and the division is integer,
     * so fractions are dropped. It returns 0 when no day is active, which avoids dividing by zero.
     */
    private fun getUsageAverage(weekUsageReport: List<DayUsage>): Int {
        val activeDays = weekUsageReport.filter { it.totalUsage != 0.0f }.size
        if (activeDays == 0) return 0
        return weekUsageReport.sumOf { it.totalUsage.toInt() } / activeDays
    }

    private fun getFormattedTotalTime(
        weekUsageReport: List<DayUsage>
    ): String {
        // Treats the average as seconds. Example: 5400 gives 1 hour and (5400 % 3600) / 60 = 30
        // minutes, so "1h 30m".
        val averageSeconds = getUsageAverage(weekUsageReport)
        val hours = averageSeconds / 3600
        val minutes = averageSeconds % 3600 / 60
        // The hours part is left out below one hour, so 600 yields " 10m" with the leading space
        // from minutesString, and 0 yields " 0m".
        val hoursString = if (hours != 0) "${hours}h" else ""
        val minutesString = " ${minutes}m"
        return "$hoursString$minutesString"
    }
    /**
     * True as soon as any day has nonzero other-apps time; zeroed days always contribute 0.
     */
    private fun getHasOther(weekReport: List<DayUsage>) =
        weekReport.map { it.otherAppsUsedTime }.find { it != 0.0f } != null

    companion object {
        /**
         * Used as both appName and packageName of the aggregated slot-0 entry.
         */
        const val Other = "other"
    }
}
