/*
 * Hilt singleton wiring for app-wide services: binds AppRepositoryImpl to AppRepository and
 * provides an ErrorHandler and the Preferences DataStore, both built from the application context.
 * The abstract class holds the @Binds method, and the companion object holds the @Provides
 * factories, because @Binds needs an abstract method while concrete factories must live in an
 * object.
 */
package de.landavel.safes.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.base.data.error.ErrorHandlerImpl
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.data.repository.AppRepositoryImpl
import de.landavel.safes.domain.AppRepository
import javax.inject.Singleton

private const val UserPreferences = "user_preferences"

/**
 * The one preferences file of the app, shared by every repository.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = UserPreferences)

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    @Binds
    @Singleton
    abstract fun bindAppRepository(impl: AppRepositoryImpl): AppRepository

    companion object {
        @Provides
        @Singleton
        fun provideErrorHandler(@ApplicationContext context: Context): ErrorHandler = ErrorHandlerImpl(context)

        /**
         * Hands out the delegate-backed extension property, so every caller gets the same
         * DataStore; preferencesDataStore allows only one active instance per file name.
         */
        @Provides
        @Singleton
        fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> = context.dataStore
    }
}
