package de.landavel.safes.date_and_time.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.date_and_time.data.repository.DateAndTimeRepositoryImpl
import de.landavel.safes.date_and_time.domain.repository.DateAndTimeRepository
import javax.inject.Singleton

@Module
abstract class DateAndTimeModule {
    /**
     * Bound once for the whole app, so callers depend only on the interface.
     */
    @Binds
    @Singleton
    abstract fun bindDateAndTimeRepository(impl: DateAndTimeRepositoryImpl): DateAndTimeRepository
}
