/*
 * Hilt module that creates the app's two Room databases as singletons and exposes each DAO from
 * one of them. AppDatabase is backed by a file and persists between launches, while
 * AppCacheDatabase lives in memory and starts empty in each process. Each DAO provider takes
 * whichever database declares that DAO, so the cache DAOs come from the in-memory one. Every DAO
 * is scoped @Singleton, so callers share one instance.
 */
package de.landavel.safes.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.access.data.local.dao.ActionDao
import de.landavel.safes.access.data.local.dao.DeviceLimitationDao
import de.landavel.safes.access.data.local.dao.FeatureDao
import de.landavel.safes.child.data.local.dao.ChildCacheDao
import de.landavel.safes.child.data.local.dao.ChildDao
import de.landavel.safes.child.data.local.dao.ChildDeviceDao
import de.landavel.safes.child.data.local.dao.DefaultChildDao
import de.landavel.safes.data.local.AppCacheDatabase
import de.landavel.safes.data.local.AppDatabase
import de.landavel.safes.data.local.migration.Migration27_28
import de.landavel.safes.data.local.migration.Migration28_29
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao
import de.landavel.safes.parent.data.local.dao.ParentCacheDao
import de.landavel.safes.parent.data.local.dao.ParentDao
import de.landavel.safes.parent.data.local.dao.SubscriptionDao
import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * When an older file is opened, the migrations from version 27 to 28 and from 28 to 29 run in
     * sequence. Where no migration path covers the version gap, Room drops and recreates the
     * tables, losing the stored data, instead of throwing.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "safes.db"
        ).addMigrations(Migration27_28, Migration28_29)
            .fallbackToDestructiveMigration().build()

    /**
     * Built without a file name, so Room keeps it in memory. All of its tables are gone when the
     * process dies.
     */
    @Provides
    @Singleton
    fun provideAppCacheDatabase(@ApplicationContext context: Context): AppCacheDatabase =
        Room.inMemoryDatabaseBuilder(
            context,
            AppCacheDatabase::class.java
        ).fallbackToDestructiveMigration().build()

    @Provides
    @Singleton
    fun provideSmartAppCacheDao(db: AppCacheDatabase): SmartAppCacheDao = db.smartAppCacheDao()

    @Provides
    @Singleton
    fun provideParentCacheDao(db: AppCacheDatabase): ParentCacheDao = db.parentCacheDao()

    @Provides
    @Singleton
    fun provideChildCacheDao(db: AppCacheDatabase): ChildCacheDao = db.childCacheDao()

    /**
     * Supplies the ParentDao type from the persistent database's userDao accessor; injection is
     * keyed on the ParentDao return type, not on this method's name.
     */
    @Provides
    @Singleton
    fun provideUserDao(db: AppDatabase): ParentDao = db.userDao()

    @Provides
    @Singleton
    fun provideNotificationDeviceFilterDao(db: AppCacheDatabase): NotificationDeviceFilterCacheDao =
        db.notificationDeviceFilterCacheDao()

    @Provides
    @Singleton
    fun provideNotificationTypeFilterDao(db: AppCacheDatabase): NotificationTypeFilterCacheDao =
        db.notificationTypeFilterCacheDao()

    @Provides
    @Singleton
    fun provideFeatureDao(db: AppDatabase): FeatureDao = db.featureDao()

    @Provides
    @Singleton
    fun provideActionDao(db: AppDatabase): ActionDao = db.actionDao()

    @Provides
    @Singleton
    fun provideDeviceLimitationDao(db: AppDatabase): DeviceLimitationDao = db.deviceLimitationDao()

    @Provides
    @Singleton
    fun provideSubscriptionDao(db: AppDatabase): SubscriptionDao = db.subscriptionDao()

    @Provides
    @Singleton
    fun provideChildDao(db: AppDatabase): ChildDao = db.childDao()

    @Provides
    @Singleton
    fun provideChildDeviceDao(db: AppDatabase): ChildDeviceDao = db.childDeviceDao()

    @Provides
    @Singleton
    fun provideDefaultChildDao(db: AppDatabase): DefaultChildDao = db.defaultChildDao()
}
