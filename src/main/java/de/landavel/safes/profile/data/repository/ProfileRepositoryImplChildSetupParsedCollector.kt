/*
 * Parses each JSON string from a stream into a ChildSetupStreamResponse with the shared
 * TypeConverter Gson instance and forwards the outcome.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.network.util.TypeConverter
import de.landavel.safes.profile.data.model.ChildSetupStreamResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileRepositoryImplChildSetupParsedCollector(
    private val collector: FlowCollector<ChildSetupStreamResponse?>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val parsed: ChildSetupStreamResponse? =
            runCatching {
                TypeConverter.gson.fromJson(
                    value,
                    ChildSetupStreamResponse::class.java,
                )
            }.getOrNull()
        // Null is emitted as well, which leaves skipping failed parses to a later stage.
        collector.emit(parsed)
    }
}
