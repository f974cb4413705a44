/*
 * Stores one day's settings as plain values: start and end times, a usage limit and slider end,
 * each beside a formatted text form.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class SerializableDay(
    val day: String,
    val dayId: Int,
    var startTime: String,
    var endTime: String,
    var usageLimit: Float,
    var formattedStartTime: String,
    var formattedEndTime: String,
    var formattedUsageLimit: String,
    var enabled: Boolean,
    var sliderEnd: Int,
    var formattedSliderEnd: String,
    var sliderEnable: Boolean
)
