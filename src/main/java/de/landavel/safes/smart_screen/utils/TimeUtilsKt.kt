/*
 * Formats a time string as zero-padded hour:minute plus am or pm, from the triple
 * TimeUtils.convert24hTo12h returns.
 */
package de.landavel.safes.smart_screen.utils

import de.landavel.safes.base.presentation.util.TimeUtils

fun String.formatTime(): String =
    TimeUtils.convert24hTo12h(this).run {
        val hour = first.format()
        val minute = second.format()
        val period = if (third) "pm" else "am"
        "$hour:$minute $period"
    }

/**
 * Pads values below 10 to two digits, so 7 becomes 07 and 12 stays 12.
 */
fun Int.format(): String =
    if (this < 10) "0$this" else this.toString()
