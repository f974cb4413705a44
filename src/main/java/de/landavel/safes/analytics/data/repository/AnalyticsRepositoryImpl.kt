/*
 * Hilt-injectable AnalyticsRepository implementation that holds a Preferences DataStore; it
 * declares no members beyond that constructor dependency.
 */
package de.landavel.safes.analytics.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.analytics.domain.repository.AnalyticsRepository

import javax.inject.Inject

internal class AnalyticsRepositoryImpl @Inject constructor(private val dataStore: DataStore<Preferences>) :
    AnalyticsRepository
