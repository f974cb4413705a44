package de.landavel.safes.location.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.location.data.data.repository.LocationRepositoryImpl
import de.landavel.safes.location.domain.repository.LocationRepository

@Module
abstract class LocationModule {

    /**
     * Every injection of LocationRepository receives LocationRepositoryImpl, which Dagger must be
     * able to construct.
     */
    @Binds
    abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository
}
