/*
 * Hilt module in the singleton component that binds DateAndTimeRepositoryImpl to the
 * DateAndTimeRepository interface, so every injection site shares one instance for the app's
 * lifetime.
 */
package de.landavel.safes.date_and_time.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.date_and_time.data.repository.DateAndTimeRepositoryImpl
import de.landavel.safes.date_and_time.domain.repository.DateAndTimeRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DateAndTimeModule {
    @Binds
    @Singleton
    abstract fun bindDateAndTimeRepository(impl: DateAndTimeRepositoryImpl): DateAndTimeRepository
}
