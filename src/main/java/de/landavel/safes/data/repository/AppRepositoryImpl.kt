/*
 * Stores an app-lock flag and a one-time payment-shown flag in a Preferences DataStore. Reads fall
 * back to false whenever a key was never written.
 */
package de.landavel.safes.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import de.landavel.safes.domain.AppRepository
import de.landavel.safes.parent.data.local.dao.SubscriptionDao

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AppRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val subscriptionDao: SubscriptionDao
) : AppRepository {

    /**
     * This emits again on every DataStore change, so collectors see lock toggles as they happen.
     */
    override fun isAppLocked(): Flow<Boolean> = dataStore.data.map {
        it[AppRepository.appLockPreferencesKey] ?: false
    }

    override suspend fun setAppLock(isLocked: Boolean) {
        dataStore.edit {
            it[AppRepository.appLockPreferencesKey] = isLocked
        }
    }

    override suspend fun paymentHasShowed(): Boolean {
        // Only the current snapshot is read. firstOrNull gives null only for an empty flow, and
        // the outer elvis turns that into false.
        return dataStore.data.map {
            it[AppRepository.paymentFirstTimeShow] ?: false
        }.firstOrNull() ?: false
    }

    override suspend fun setPaymentShowed() {
        // Nothing here ever writes false, so once set, the flag stays true.
        dataStore.edit {
            it[AppRepository.paymentFirstTimeShow] = true
        }
    }
}
