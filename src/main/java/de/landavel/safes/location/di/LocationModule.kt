/*
 * Tells Hilt to supply LocationRepositoryImpl wherever a LocationRepository is injected, with the
 * binding installed in the application-wide SingletonComponent.
 */
package de.landavel.safes.location.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.location.data.data.repository.LocationRepositoryImpl
import de.landavel.safes.location.domain.repository.LocationRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class LocationModule {

    @Binds
    abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository
}
