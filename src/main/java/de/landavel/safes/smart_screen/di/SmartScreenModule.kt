/*
 * Binds SmartScreenRepository to its implementation as one shared instance for the application's
 * lifetime.
 */
package de.landavel.safes.smart_screen.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.smart_screen.data.repository.SmartScreenRepositoryImpl
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SmartScreenModule {
    /**
     * Dagger generates this binding, so SmartScreenRepositoryImpl itself must be injectable for
     * the graph to compile.
     */
    @Binds
    @Singleton
    abstract fun bindSmartScreenRepository(smartScreenRepositoryImpl: SmartScreenRepositoryImpl): SmartScreenRepository
}
