/*
 * Room access to countries filtered by name, observed as a Flow.
 */
package de.landavel.safes.authentication.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import de.landavel.safes.authentication.data.local.model.CountryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CountryDao {

    /**
     * No % is added here; the caller supplies wildcards, e.g. "Ger%" matches Germany, and the Flow
     * emits again when country_table changes.
     */
    @Query("SELECT * FROM country_table WHERE name LIKE :filterName")
    fun getFilteredNameCountries(filterName: String): Flow<List<CountryEntity>>
}
