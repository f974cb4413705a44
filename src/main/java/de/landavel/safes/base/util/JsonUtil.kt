/*
 * Wraps one shared Gson instance for turning objects into JSON and back. Each deserialize variant
 * maps a String, JsonObject or JsonElement to the reified type and yields null instead of throwing
 * when parsing fails.
 */
package de.landavel.safes.base.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object JsonUtil {
    val gson = Gson()
    inline fun <reified T : Any> deserialize(string: String): T? {
        return runCatching { gson.fromJson(string, T::class.java) }.getOrNull()
    }
    fun serialize(src: Any?): String {
        return gson.toJson(src)
    }
    inline fun <reified T : Any> deserialize(jsonObject: JsonObject) : T? {
        return runCatching { gson.fromJson(jsonObject, T::class.java) }.getOrNull()
    }

    inline fun <reified T : Any> deserialize(jsonElement: JsonElement): T? {
        return runCatching { gson.fromJson(jsonElement, T::class.java) }.getOrNull()
    }

    inline fun <reified T> deserializeList(string: String): List<T>? {
        // The anonymous TypeToken subclass keeps the full List<T> type for Gson, which
        // T::class.java cannot express.
        val itemType = object : TypeToken<List<T>>() {}.type
        return runCatching {
            gson.fromJson<List<T>>(string, itemType)
        }.getOrNull()
    }
}
