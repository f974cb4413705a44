/*
 * Hilt module installed in the singleton component that maps both repository interfaces to their
 * implementations, so every injection of either interface gets one shared instance.
 */
package de.landavel.safes.notification.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.notification.data.repository.FCMRepositoryImpl
import de.landavel.safes.notification.data.repository.NotificationRepositoryImpl
import de.landavel.safes.notification.domain.repository.FCMRepository
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NotificationModule {

	@Binds
	@Singleton
	abstract fun bindFcmRepository(impl: FCMRepositoryImpl): FCMRepository

	@Binds
	@Singleton
	abstract fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository
}
