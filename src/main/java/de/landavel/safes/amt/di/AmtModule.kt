/*
 * Hilt module in the singleton component that makes Dagger supply AmtRepositoryImpl wherever
 * AmtRepository is injected.
 */
package de.landavel.safes.amt.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.amt.data.repository.AmtRepositoryImpl
import de.landavel.safes.amt.domain.repository.AmtRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AmtModule {
    /**
     * Singleton scope means every injection shares one instance.
     */
    @Binds
    @Singleton
    abstract fun bindAmtRepository(impl: AmtRepositoryImpl): AmtRepository
}
