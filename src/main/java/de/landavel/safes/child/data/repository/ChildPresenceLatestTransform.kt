/*
 * Emits presence for the default child by resolving its database id and then mapping each
 * device-count emission through ChildPresenceMapCollector; if resolving fails, one fallback
 * presence is emitted instead.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.domain.model.ChildPresence
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ChildPresenceLatestTransform(private val impl: ChildRepositoryImpl) {

  suspend operator fun invoke(collector: FlowCollector<ChildPresence>, childCount: Int) {
    val devicePresence: Flow<ChildPresence>? = runCatching {
      val defaultChild = impl.defaultChildDao.getDefaultChild()?.childId.orEmpty()
      // A missing default child becomes an empty id that finds no row, so this assertion throws
      // into the fallback.
      val childDbId = impl.childDao.getChildId(defaultChild)!!
      val deviceCount = impl.childDeviceDao.deviceCount(childDbId)
      // Only building this flow is guarded; errors raised later while emitAll collects deviceCount
      // are not caught here.
      flow<ChildPresence> {
        deviceCount.collect(
          ChildPresenceMapCollector(
            collector = this,
            childCount = childCount,
          ),
        )
      }
    }.getOrNull()

    collector.emitAll(devicePresence ?: flow<ChildPresence> {
      // Device lookup failed: a child exists iff childCount > 0, and no device is counted.
      emit(
        ChildPresence(
          hasChild = childCount > 0,
          hasDevice = false,
        ),
      )
    })
  }
}
