/*
 * Marks the choose-role step as visited by storing true under its preference key; the signature
 * matches a DataStore edit transform.
 */
package de.landavel.safes.authentication.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import de.landavel.safes.authentication.domain.repository.AuthRepository

internal val setChooseRoleVisitStateBlock: suspend (MutablePreferences) -> Unit = {
    it.set(AuthRepository.ChooseRolePreferenceKey, true)
}
