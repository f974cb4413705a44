package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.local.model.CountryEntity
import de.landavel.safes.authentication.data.repository.mapper.toCountryCode
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of country entities to country codes and passes it on.
class AuthRepositoryImplGetCountriesInlinedMap12<T>(
    private val downstream: FlowCollector<List<CountryCode>>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        // The cast fails with ClassCastException if a value is not a List. Order and size are
        // kept, and an empty list maps to an empty list.
        val transformed = (value as List<CountryEntity>).map { entity -> entity.toCountryCode() }
        return downstream.emit(value = transformed)
    }
}
