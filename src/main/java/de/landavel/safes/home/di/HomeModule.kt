/*
 * Hilt module that supplies HomeRepositoryImpl wherever the app asks for a HomeRepository.
 */
package de.landavel.safes.home.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.home.data.repository.HomeRepositoryImpl
import de.landavel.safes.home.domain.repository.HomeRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class HomeModule {

    /**
     * Singleton scope means every injection point shares one instance.
     */
    @Singleton
    @Binds
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

}
