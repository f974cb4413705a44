/*
 * Turns a Preferences flow into a Boolean flow. Each collect call starts a new collection of the
 * upstream flow, with ChooseRoleVisitStateCollector doing the mapping.
 */
package de.landavel.safes.authentication.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChooseRoleVisitStateFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(ChooseRoleVisitStateCollector(collector))
  }
}
