/*
 * Parses each raw JSON string from upstream into a ChildSetupStreamResponse using the shared
 * TypeConverter Gson instance. It then emits the result to the next collector, one emission per
 * string.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.network.util.TypeConverter

class ChildSetupStreamResponseCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<de.landavel.safes.child.data.remote.model.ChildSetupStreamResponse?>,
) : kotlinx.coroutines.flow.FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Payloads that fail to parse are passed on as null.
        collector.emit(runCatching {
            // Gson's fromJson returns null for an empty input string, so that case also emits
            // null, apart from any caught exception.
            TypeConverter.gson.fromJson(value, de.landavel.safes.child.data.remote.model.ChildSetupStreamResponse::class.java)
        }.getOrNull())
    }
}
