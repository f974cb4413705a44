/*
 * Gson model of a battery reading, whose percentage arrives as nullable text.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class BatteryResponse(@SerializedName("battery_percentage") val percentage: String?,
                           val time: String?)
