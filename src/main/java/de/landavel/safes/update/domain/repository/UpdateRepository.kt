/*
 * A contract for checking update status by version name and for reading and writing a boolean flag
 * about the optional update being shown.
 */
package de.landavel.safes.update.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey

import de.landavel.safes.update.domain.model.UpdateStatus

interface UpdateRepository {

    suspend fun getUpdateStatus(versionName: String): UpdateStatus

    suspend fun setOptionalUpdateShowed(showed: Boolean)

    suspend fun isOptionalUpdateShowed(): Boolean

    companion object {
        /**
         * The DataStore preference key for that flag, visible only within this module.
         */
        internal val optionalUpdateShowStateKey = booleanPreferencesKey("optional_update_show_state")
    }
}
