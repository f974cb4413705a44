/*
 * Marker interface with no members; AnalyticsModule binds it to AnalyticsRepositoryImpl.
 */
package de.landavel.safes.analytics.domain.repository

interface AnalyticsRepository
