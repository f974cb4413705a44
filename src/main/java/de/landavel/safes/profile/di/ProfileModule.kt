/*
 * Registers ProfileRepositoryImpl as the ProfileRepository implementation in the app-wide Hilt
 * component, so every injection point shares one instance.
 */
package de.landavel.safes.profile.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.profile.data.repository.ProfileRepositoryImpl
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileModule {
    @Binds
    @Singleton
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository
}
