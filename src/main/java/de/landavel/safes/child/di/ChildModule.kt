/*
 * Hilt module that makes the singleton component supply ChildRepositoryImpl wherever
 * ChildRepository is injected.
 */
package de.landavel.safes.child.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.child.data.repository.ChildRepositoryImpl
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ChildModule {

    /**
     * Because of the singleton scope, every injection point shares one repository instance.
     */
    @Binds
    @Singleton
    abstract fun bindChildRepository(impl: ChildRepositoryImpl): ChildRepository
}
