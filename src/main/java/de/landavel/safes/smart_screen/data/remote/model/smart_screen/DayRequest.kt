/*
 * Per-day schedule entry in which Gson maps startTime and endTime to the start_time and end_time
 * keys. Here day is a String.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class DayRequest(
    val day:String,
    @SerializedName("start_time") val startTime:String,
    @SerializedName("end_time") val endTime:String,
    val duration:String,
    val enabled:Boolean
)
