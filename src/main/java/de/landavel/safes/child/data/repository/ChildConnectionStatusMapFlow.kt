/*
 * Converts each upstream status response into a ChildConnectionStatus with toChildOnlineStatus,
 * emitting exactly one result per element in the same order.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.remote.model.ChildConnectionStatusStreamResponse
import de.landavel.safes.child.data.repository.mapper.toChildOnlineStatus
import de.landavel.safes.child.domain.model.ChildConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildConnectionStatusMapFlow(
  private val upstream: Flow<ChildConnectionStatusStreamResponse?>,
) : Flow<ChildConnectionStatus> {

  override suspend fun collect(collector: FlowCollector<ChildConnectionStatus>) {
    upstream.collect {
      // A null element throws NullPointerException here and ends collection, so nulls must already
      // be removed upstream.
      collector.emit(it!!.toChildOnlineStatus())
    }
  }
}
