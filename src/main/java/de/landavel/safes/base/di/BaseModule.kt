package de.landavel.safes.base.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BaseModule {

    /**
     * One event bus for the whole app, so a sheet's confirmation reaches the screen that waits for it.
     */
    @Provides
    @Singleton
    fun provideUniversalEventHandler(): UniversalEventHandler = UniversalEventHandler()
}
