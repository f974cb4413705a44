/*
 * Per-day schedule as received. Unlike in DayRequest, day is an Int, while the times keep the
 * start_time and end_time keys.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class DayResponse(
    val day:Int,
    @SerializedName("start_time")
    val startTime:String,
    @SerializedName("end_time")
    val endTime:String,
    val duration:String,
    val enabled:Boolean
)
