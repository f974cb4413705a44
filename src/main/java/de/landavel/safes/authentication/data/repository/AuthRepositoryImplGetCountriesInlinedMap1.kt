/*
 * Adapts an upstream flow of country-entity lists for collectors expecting country codes, leaving
 * the per-element conversion to a wrapping collector.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.local.model.CountryEntity
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of country codes mapped from the upstream flow of country entities.
 */
class AuthRepositoryImplGetCountriesInlinedMap1(
    private val upstream: Flow<List<CountryEntity>>,
) : Flow<List<CountryCode>> {
    /**
     * Each collect starts its own upstream collection; nothing runs before it.
     */
    override suspend fun collect(collector: FlowCollector<List<CountryCode>>) {
      upstream.collect(AuthRepositoryImplGetCountriesInlinedMap12(collector))
    }
}
