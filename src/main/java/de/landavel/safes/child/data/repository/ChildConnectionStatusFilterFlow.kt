/*
 * Forwards an upstream element only when it is non-null and its deviceId matches param, so nulls
 * are dropped here even though the output type still allows them.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.remote.model.ChildConnectionStatusStreamResponse
import de.landavel.safes.child.domain.model.DefaultChildParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the status updates of the default child's device.
class ChildConnectionStatusFilterFlow(
  private val upstream: Flow<ChildConnectionStatusStreamResponse?>,
  private val param: DefaultChildParam,
) : Flow<ChildConnectionStatusStreamResponse?> {

  override suspend fun collect(collector: FlowCollector<ChildConnectionStatusStreamResponse?>) {
    upstream.collect {
      if (it != null && it.deviceId == param.deviceId) {
        collector.emit(it)
      }
    }
  }
}
