/*
 * Turns values from a preferences stream into a Boolean stream. Each value is cast to Preferences,
 * and its choose-role flag is passed on, or false when the key is unset.
 */
package de.landavel.safes.authentication.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.authentication.domain.repository.AuthRepository
import kotlinx.coroutines.flow.FlowCollector

class ChooseRoleVisitStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
  override suspend fun emit(it: Any) {
    // If a value is not a Preferences, the cast throws ClassCastException and collection stops.
    collector.emit((it as Preferences).get(AuthRepository.ChooseRolePreferenceKey) ?: false)
  }
}
