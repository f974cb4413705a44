/*
 * Hilt module in the singleton component that supplies the auth repository and the country data.
 * AuthRepository resolves to AuthRepositoryImpl, and CountryDao comes from the single Room
 * database built here.
 */
package de.landavel.safes.authentication.di

import android.content.Context

import androidx.room.Room

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.authentication.data.local.CountyDatabase
import de.landavel.safes.authentication.data.local.dao.CountryDao
import de.landavel.safes.authentication.data.repository.AuthRepositoryImpl
import de.landavel.safes.authentication.domain.repository.AuthRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthModule {

    @Binds
    @Singleton
    abstract fun bindAuthRepository(
        impl: AuthRepositoryImpl
    ): AuthRepository

    companion object {

        /**
         * The database starts as a copy of the bundled country.db asset. When the schema version
         * changes without a migration, Room rebuilds the database instead of failing.
         */
        @Provides
        @Singleton
        fun provideCountryDatabase(@ApplicationContext context: Context): CountyDatabase =
            Room.databaseBuilder(
                context, CountyDatabase::class.java, "country.db"
            )
                .fallbackToDestructiveMigration()
                .createFromAsset("country.db")
                .build()

        /**
         * Depends on the database provider, so the DAO shares that singleton database.
         */
        @Provides
        @Singleton
        fun provideCountryDao(db: CountyDatabase): CountryDao =
            db.countryDao()
    }
}
