package de.landavel.safes.child.data.repository

import de.landavel.safes.child.domain.model.ChildPresence
import kotlinx.coroutines.flow.FlowCollector

class ChildPresenceMapCollector<T>(
  private val collector: FlowCollector<ChildPresence>,
  private val childCount: Int,
) : FlowCollector<T> {
  /**
   * A non-Number value throws ClassCastException; any count above zero means the child has a device.
   */
  override suspend fun emit(value: T) {
    collector.emit(
      ChildPresence(
        hasChild = childCount > 0,
        hasDevice = (value as Number).toInt() > 0,
      ),
    )
  }
}
