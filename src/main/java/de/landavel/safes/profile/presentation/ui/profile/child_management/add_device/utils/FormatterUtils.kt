/*
 * Formats an Int as whole sixties and zero-padded remainder, e.g. 125 becomes "02:05".
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.utils

object FormatterUtils {

    private const val TIME_FORMAT = "%02d:%02d"

    fun Int.formatTime(): String = String.format(
        TIME_FORMAT,
        this / 60,
        this % 60
    )
}
