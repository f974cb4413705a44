/*
 * Tells Hilt to supply IntegrationRepositoryImpl wherever IntegrationRepository is injected,
 * installed in the application-wide singleton component.
 */
package de.landavel.safes.integration.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.integration.data.repository.IntegrationRepositoryImpl
import de.landavel.safes.integration.domain.repository.IntegrationRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class IntegrationModule {

    /**
     * The singleton scope means every caller shares one repository instance for the component's
     * lifetime.
     */
    @Singleton
    @Binds
    abstract fun bindIntegrationRepository(
        impl: IntegrationRepositoryImpl,
    ): IntegrationRepository

}
