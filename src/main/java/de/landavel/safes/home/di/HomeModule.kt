package de.landavel.safes.home.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.home.data.repository.HomeRepositoryImpl
import de.landavel.safes.home.domain.repository.HomeRepository
import javax.inject.Singleton

@Module
abstract class HomeModule {

    /**
     * Singleton scope makes every HomeRepository injection share one HomeRepositoryImpl.
     */
    @Singleton
    @Binds
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

}
