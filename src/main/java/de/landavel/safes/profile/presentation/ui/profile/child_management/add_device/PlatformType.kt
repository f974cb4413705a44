/*
 * Closed set of singleton platform choices, each with a lowercase name, so a when over them needs
 * no else branch.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

sealed class PlatformType(
    val name: String
) {
    object Android : PlatformType("android")

    object IOS : PlatformType("ios")

    object MacOS : PlatformType("macos")

    object Windows : PlatformType("windows")
}
