/*
 * Parses each upstream JSON string into a ChildConnectionStatusStreamResponse with the shared Gson
 * instance, emitting one result per input string.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.remote.model.ChildConnectionStatusStreamResponse
import de.landavel.safes.network.util.TypeConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildConnectionStatusParseFlow(
  private val upstream: Flow<String?>,
) : Flow<ChildConnectionStatusStreamResponse?> {

  override suspend fun collect(collector: FlowCollector<ChildConnectionStatusStreamResponse?>) {
    upstream.collect { flagUpdateServerStreamResponse ->
      val flagUpdateResponse: ChildConnectionStatusStreamResponse? = runCatching {
        TypeConverter.gson.fromJson(
          flagUpdateServerStreamResponse,
          ChildConnectionStatusStreamResponse::class.java,
        )
      }.getOrNull()
      // Failed parses are emitted as null rather than skipped.
      collector.emit(flagUpdateResponse)
    }
  }
}
