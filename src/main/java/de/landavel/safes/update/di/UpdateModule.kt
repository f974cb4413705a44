package de.landavel.safes.update.di

import dagger.Binds
import dagger.Module

import de.landavel.safes.update.data.repository.UpdateRepositoryImpl
import de.landavel.safes.update.domain.repository.UpdateRepository

import javax.inject.Singleton

@Module
internal abstract class UpdateModule {

    /**
     * Singleton scope makes every UpdateRepository consumer share one UpdateRepositoryImpl
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindUpdateRepository(
        impl: UpdateRepositoryImpl
    ): UpdateRepository
}
