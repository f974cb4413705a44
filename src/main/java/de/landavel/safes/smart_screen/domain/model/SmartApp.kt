/*
 * Describes a controllable app by its name, its rule type and two optional icon URLs, and supplies
 * a fixed sample list of such apps. The companion builds the list once and hands the same instance
 * to every caller of getFakeSmartApps. All properties are val, so no entry can be changed through
 * SmartApp itself.
 */
package de.landavel.safes.smart_screen.domain.model

/**
 * enabledIcon and disabledIcon may be null, so consumers must handle a missing icon. In the sample
 * list both are set to the same value for every app.
 */
data class SmartApp(
    val enabledIcon: String?,
    val disabledIcon: String?,
    val name: String,
    val ruleType: RuleType,
) {
    companion object {
        /**
         * Holds seven entries named test1 to test7. NoRuled is used four times (test1, test5,
         * test6 and test7), and AlwaysAllowed, AlwaysBlocked and Ruled are used once each.
         */
        private val FakeSmartApps = listOf(
            SmartApp(
                enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test1",
                ruleType = RuleType.NoRuled,
            ),
            SmartApp(
                enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test2",
                ruleType = RuleType.AlwaysAllowed,
            ),
            SmartApp(
                enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test3",
                ruleType = RuleType.AlwaysBlocked,
            ),
            SmartApp(
                enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test4",
                ruleType = RuleType.Ruled,
            ),
            SmartApp(
                enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test5",
                ruleType = RuleType.NoRuled,
            ),
            SmartApp(
                enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test6",
                ruleType = RuleType.NoRuled,
            ),
            SmartApp(
                enabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                disabledIcon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test7",
                ruleType = RuleType.NoRuled,
            ),
        )

        /**
         * Returns the shared list rather than a copy, typed as a read-only List, so callers see
         * identical contents on each call.
         */
        fun getFakeSmartApps(): List<SmartApp> = FakeSmartApps
    }
}
