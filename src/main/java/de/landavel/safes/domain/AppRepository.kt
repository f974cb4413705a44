/*
 * Declares the app-lock and payment-shown flags, with the lock flag observable as a Flow, plus the
 * DataStore boolean keys named for them.
 */
package de.landavel.safes.domain

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow

interface AppRepository {
    fun isAppLocked(): Flow<Boolean>
    suspend fun setAppLock(isLocked: Boolean)
    suspend fun paymentHasShowed(): Boolean
    /**
     * Takes no value, so through this interface the flag can be set but never cleared.
     */
    suspend fun setPaymentShowed()

    companion object {
        val appLockPreferencesKey: Preferences.Key<Boolean> = booleanPreferencesKey("app_lock")
        val paymentFirstTimeShow: Preferences.Key<Boolean> = booleanPreferencesKey("payment_first_time_show")
    }
}
