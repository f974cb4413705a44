/*
 * Tells Hilt to supply OnboardingRepositoryImpl wherever OnboardingRepository is injected, as one
 * shared instance for the whole application component.
 */
package de.landavel.safes.onboarding.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.onboarding.data.local.repository.OnboardingRepositoryImpl
import de.landavel.safes.onboarding.domain.repository.OnboardingRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OnboardingModule {

    @Singleton
    @Binds
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository
}
