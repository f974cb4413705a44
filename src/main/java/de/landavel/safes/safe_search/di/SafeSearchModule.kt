/*
 * Tells Hilt to supply SafeSearchRepositoryImpl wherever SafeSearchRepository is injected, as one
 * shared instance for the whole singleton component.
 */
package de.landavel.safes.safe_search.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.safe_search.data.repository.SafeSearchRepositoryImpl
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SafeSearchModule {
    @Binds
    @Singleton
    abstract fun bindSafeSearchRepository(impl: SafeSearchRepositoryImpl): SafeSearchRepository
}
