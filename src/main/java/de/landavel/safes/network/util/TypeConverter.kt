/*
 * One shared Gson instance for the module's JSON conversions.
 */
package de.landavel.safes.network.util

import com.google.gson.Gson

object TypeConverter {
    val gson = Gson()
}
