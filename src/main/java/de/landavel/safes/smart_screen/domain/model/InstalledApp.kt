/*
 * Models an installed app as an icon URL, a name and a preformatted time label, and keeps two
 * fixed read-only lists of constant entries in the companion. Both lists are built once, when the
 * companion is first initialized, and every reader shares them. Because time is plain text,
 * sorting or summing by duration would first need parsing.
 */
package de.landavel.safes.smart_screen.domain.model

/**
 * Unlike AllowedApp and BlockedApp, icon is non-null here, so every entry must supply a URL
 * string; data class equality compares all three fields.
 */
data class InstalledApp(
    val icon: String,
    val name: String,
    val time: String
) {
    /**
     * Both lists are stored vals rather than getters, so each access returns the same list
     * instance.
     */
    companion object {
        /**
         * Seven entries named test1 to test7, each with time "4h"; they keep the order written
         * here, with no sorting applied.
         */
        val FakeMostUsed = listOf(
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test1",
                time = "4h"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test2",
                time = "4h"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test3",
                time = "4h"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test4",
                time = "4h"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test5",
                time = "4h"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test6",
                time = "4h"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test7",
                time = "4h"
            ),
        )
        /**
         * Eight entries named test1 to test8, and test1 to test7 share names with FakeMostUsed;
         * since equality includes time, those pairs are still unequal.
         */
        val FakeRecentlyInstalled = listOf(
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test1",
                time = "4h age"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test2",
                time = "4h age"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test3",
                time = "4h age"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test4",
                time = "4h age"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test5",
                time = "4h age"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test6",
                time = "4h age"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test7",
                time = "4h age"
            ),
            InstalledApp(
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png",
                name = "test8",
                time = "4h age"
            ),
        )
    }
}
