/*
 * Hilt module that makes every injection of PaymentRepository receive a single app-wide
 * PaymentRepositoryImpl, created once in the singleton component.
 */
package de.landavel.safes.payment.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.payment.data.repository.PaymentRepositoryImpl
import de.landavel.safes.payment.domain.repository.PaymentRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PaymentModule {

    @Binds
    @Singleton
    abstract fun bindPaymentRepository(paymentRepositoryImpl: PaymentRepositoryImpl): PaymentRepository

}
