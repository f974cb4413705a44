/*
 * Describes an app by its display name and an optional icon URL, and the companion holds a fixed,
 * read-only two-entry list of constant instances.
 */
package de.landavel.safes.smart_screen.domain.model

data class AllowedApp(
    val name: String,
    val icon: String?
) {
    companion object {
        val FakeList = listOf(
            AllowedApp(
                name = "Instagram",
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png"
            ),
            AllowedApp(
                name = "Whatsapp",
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png"
            ),
        )
    }
}
