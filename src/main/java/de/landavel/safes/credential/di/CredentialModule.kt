/*
 * Hilt module for the singleton component: it binds CredentialRepositoryImpl as the
 * CredentialRepository and provides one app-wide CryptoUtil built with a fixed name string.
 */
package de.landavel.safes.credential.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import de.landavel.safes.credential.data.repository.CredentialRepositoryImpl
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.security.crypto.CryptoUtil
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CredentialModule {
	@Binds
	@Singleton
	abstract fun bindCredentialRepository(impl: CredentialRepositoryImpl): CredentialRepository

	companion object {
		@Provides
		@Singleton
		fun providePinCodeCryptoUtil(): CryptoUtil = CryptoUtil("de.landavel.safes.pincode")
	}
}
