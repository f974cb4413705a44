/*
 * Hilt module that binds ParentRepositoryImpl as the app-wide ParentRepository.
 */
package de.landavel.safes.parent.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.parent.data.repository.ParentRepositoryImpl
import de.landavel.safes.parent.domain.repository.ParentRepository

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ParentModule {

    /**
     * Singleton scope means every injection point shares one repository instance.
     */
    @Binds
    @Singleton
    abstract fun bindParentRepository(impl: ParentRepositoryImpl): ParentRepository
}
