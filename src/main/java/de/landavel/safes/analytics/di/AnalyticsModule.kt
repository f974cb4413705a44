/*
 * Hilt module in the singleton component that wires the analytics layer. The two @Binds methods
 * map each interface to its injectable implementation. The companion's @Provides builds
 * MixPanelAnalyticsUtil by hand, because that class has no @Inject constructor and needs the
 * application Context.
 */
package de.landavel.safes.analytics.di

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.landavel.safes.analytics.data.repository.AnalyticsRepositoryImpl
import de.landavel.safes.analytics.domain.repository.AnalyticsRepository
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.analytics.webengage.WebEngageAnalyticsImpl

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AnalyticsModule {

    @Binds
    @Singleton
    abstract fun bindAnalyticsRepository(
        impl: AnalyticsRepositoryImpl
    ): AnalyticsRepository

    @Binds
    @Singleton
    abstract fun bindWebEngageAnalytics(
        impl: WebEngageAnalyticsImpl
    ): WebEngageAnalytics

    companion object {
        /**
         * Singleton scope shares one MixPanelAnalyticsUtil across the whole app, and with it one
         * identification flag and one current parameter snapshot.
         */
        @Provides
        @Singleton
        fun provideMixPanelAnalyticsUtil(
            @ApplicationContext context: Context
        ): MixPanelAnalyticsUtil {
            return MixPanelAnalyticsUtil(context = context)
        }
    }
}
