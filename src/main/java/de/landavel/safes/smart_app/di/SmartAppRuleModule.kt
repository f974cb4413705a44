/*
 * Hilt binds SmartAppRepository to SmartAppRepositoryImpl in the singleton component, so every
 * injection of the interface shares one instance.
 */
package de.landavel.safes.smart_app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.smart_app.data.repository.SmartAppRepositoryImpl
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SmartAppRuleModule {
  @Binds
  @Singleton
  abstract fun provideSmartAppRuleRepository(impl: SmartAppRepositoryImpl): SmartAppRepository
}
