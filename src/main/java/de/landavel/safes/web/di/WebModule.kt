/*
 * Binds the web repository interface to its implementation in Hilt's app-wide singleton component.
 */
package de.landavel.safes.web.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.web.data.repository.WebRepositoryImpl
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WebModule {
    /**
     * Every injected WebRepository receives the same shared WebRepositoryImpl instance.
     */
    @Binds
    @Singleton
    abstract fun bindWebRepository(impl: WebRepositoryImpl): WebRepository
}
