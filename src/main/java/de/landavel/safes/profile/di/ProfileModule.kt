package de.landavel.safes.profile.di

import dagger.Binds
import dagger.Module
import de.landavel.safes.profile.data.repository.ProfileRepositoryImpl
import de.landavel.safes.profile.domain.repository.ProfileRepository
import javax.inject.Singleton

@Module
abstract class ProfileModule {
    /**
     * Singleton scope makes every ProfileRepository injection share one ProfileRepositoryImpl
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository
}
