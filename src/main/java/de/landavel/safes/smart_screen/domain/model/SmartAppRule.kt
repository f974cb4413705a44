/*
 * Defines a screen-time rule that ties a set of apps to per-weekday limits and three on/off flags,
 * plus a fixed set of sample rules. Each rule's day list comes from SmartDayLimitRule.everyDay, so
 * every sample carries the same seven-day schedule built from one duration value and one label.
 * The apps and flags are the only things that vary between samples. That mix covers each RuleType
 * the samples use and each flag combination they need. No sample has its own daily limits.
 */
package de.landavel.safes.smart_screen.domain.model

/**
 * The three RuleState fields are independent values, and nothing here stops both
 * alwaysAllowedState and alwaysBlockedState from being Activated at once. The final sample sets
 * all three flags to Deactivated, Deactivated and Activated, so a consumer cannot assume exactly
 * one is on. The fields are read-only references. The SmartDayLimitRule items in days have var
 * fields, though, so a rule's limits can still change after construction, and copy() shares those
 * same day objects.
 */
data class SmartAppRule(
    val apps: List<SmartApp>,
    val days: List<SmartDayLimitRule>,
    val alwaysAllowedState: RuleState,
    val alwaysBlockedState: RuleState,
    val activateState: RuleState
) {
    /**
     * FakeList is built once, when the companion is first used, and is then shared by every reader
     * for the rest of the process.
     */
    companion object {
        /**
         * Holds nine entries. The first uses SmartApp.getFakeSmartApps(); the next seven each wrap
         * one app and step through the RuleType values Ruled, NoRuled and AlwaysBlocked. The last
         * one bundles three apps with mixed rule types. Every entry calls everyDay separately, so
         * each gets its own seven mutable day objects, and editing one rule's day does not touch
         * another rule. Within a single rule, edits to those day objects persist in this shared
         * list. The list is read-only, so entries cannot be added or removed.
         */
        val FakeList = listOf<SmartAppRule>(
            SmartAppRule(
                apps = SmartApp.getFakeSmartApps(),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Deactivated,
                alwaysBlockedState = RuleState.Activated,
                activateState = RuleState.Activated,
            ),
            SmartAppRule(
                apps = listOf(SmartApp(
                    enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    name = "Chrome",
                    ruleType = RuleType.Ruled
                )),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Activated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Activated
            ),
            SmartAppRule(
                apps = listOf(SmartApp(
                    enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    name = "Chrome",
                    ruleType = RuleType.NoRuled
                )),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Activated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Deactivated
            ),
            SmartAppRule(
                apps = listOf(SmartApp(
                    enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    name = "Chrome",
                    ruleType = RuleType.Ruled
                )),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Activated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Deactivated
            ),
            SmartAppRule(
                apps = listOf(SmartApp(
                    enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    name = "Chrome",
                    ruleType = RuleType.NoRuled
                )),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Activated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Deactivated
            ),
            SmartAppRule(
                apps = listOf(SmartApp(
                    enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    name = "Chrome",
                    ruleType = RuleType.AlwaysBlocked
                )),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Activated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Deactivated
            ),
            SmartAppRule(
                apps = listOf(SmartApp(
                    enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    name = "Chrome",
                    ruleType = RuleType.AlwaysBlocked
                )),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Activated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Deactivated
            ),
            SmartAppRule(
                apps = listOf(SmartApp(
                    enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                    name = "Chrome",
                    ruleType = RuleType.AlwaysBlocked
                )),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Activated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Deactivated
            ),
            SmartAppRule(
                apps = listOf(
                    SmartApp(
                        enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                        disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                        name = "Chrome",
                        ruleType = RuleType.Ruled
                    ),
                    SmartApp(
                        enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/instagram.png",
                        disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/instagram.png",
                        name = "Instagram",
                        ruleType = RuleType.AlwaysBlocked
                    ),
                    SmartApp(
                        enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/tiktok.png",
                        disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/tiktok.png",
                        name = "TikTok",
                        ruleType = RuleType.Ruled
                    )
                ),
                days = SmartDayLimitRule.everyDay(
                    duration = 86399,
                    formattedDuration = "7h"
                ),
                alwaysAllowedState = RuleState.Deactivated,
                alwaysBlockedState = RuleState.Deactivated,
                activateState = RuleState.Activated
            ),
        )
    }
}
