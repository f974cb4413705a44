/*
 * Installs a Hilt module in the singleton component that binds AccessRepository to
 * AccessRepositoryImpl, so every injection of the interface receives one shared implementation
 * instance.
 */
package de.landavel.safes.access.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.access.data.repository.AccessRepositoryImpl
import de.landavel.safes.access.domain.repository.AccessRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AccessModule {

    @Binds
    @Singleton
    abstract fun bindAccessRepository(
        impl: AccessRepositoryImpl
    ): AccessRepository
}
