/*
 * Room database over the country table alone, exposing its queries through countryDao.
 */
package de.landavel.safes.authentication.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import de.landavel.safes.authentication.data.local.dao.CountryDao
import de.landavel.safes.authentication.data.local.model.CountryEntity

@Database(
    entities = [CountryEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class CountyDatabase : RoomDatabase() {

    /**
     * Room generates the body of this accessor.
     */
    abstract fun countryDao(): CountryDao

    companion object {
        /**
         * Constant file name, usable from the companion without an instance.
         */
        const val DatabaseName = "country.db"
    }
}
