package de.landavel.safes.safe_search.di

import dagger.Binds
import dagger.Module

import de.landavel.safes.safe_search.data.repository.SafeSearchRepositoryImpl
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository

import javax.inject.Singleton

@Module
abstract class SafeSearchModule {
    /**
     * Singleton scope makes every injection share one SafeSearchRepositoryImpl instance.
     */
    @Binds
    @Singleton
    abstract fun bindSafeSearchRepository(impl: SafeSearchRepositoryImpl): SafeSearchRepository
}
