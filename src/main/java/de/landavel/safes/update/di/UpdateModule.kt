/*
 * A Hilt module in the singleton component that binds UpdateRepository to UpdateRepositoryImpl, so
 * injected use cases receive that implementation.
 */
package de.landavel.safes.update.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.update.data.repository.UpdateRepositoryImpl
import de.landavel.safes.update.domain.repository.UpdateRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class UpdateModule {

    /**
     * The singleton scope gives the whole app one shared repository instance.
     */
    @Binds
    @Singleton
    abstract fun bindUpdateRepository(
        impl: UpdateRepositoryImpl
    ): UpdateRepository
}
