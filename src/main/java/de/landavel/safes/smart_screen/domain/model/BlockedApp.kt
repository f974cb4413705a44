/*
 * Same shape as AllowedApp, but as a separate type the compiler rejects a blocked entry where an
 * allowed one is expected.
 */
package de.landavel.safes.smart_screen.domain.model

data class BlockedApp(
    val name: String,
    val icon: String?
) {
    companion object {
        val FakeList = listOf(
            BlockedApp(
                name = "Instagram",
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png"
            ),
            BlockedApp(
                name = "Whatsapp",
                icon = "https://icons.example/api/v1/statics/icons/controlled_apps/youtube.png"
            ),
        )
    }
}
