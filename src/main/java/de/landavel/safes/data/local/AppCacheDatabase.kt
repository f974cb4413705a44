package de.landavel.safes.data.local

import androidx.room.RoomDatabase

import de.landavel.safes.child.data.local.dao.ChildCacheDao
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao
import de.landavel.safes.parent.data.local.dao.ParentCacheDao
import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao

/**
 * Room generates the implementation and each DAO accessor. As a separate RoomDatabase, its tables
 * and schema version are handled apart from AppDatabase.
 */
abstract class AppCacheDatabase : RoomDatabase() {
    abstract fun smartAppCacheDao(): SmartAppCacheDao

    abstract fun notificationTypeFilterCacheDao(): NotificationTypeFilterCacheDao

    abstract fun notificationDeviceFilterCacheDao(): NotificationDeviceFilterCacheDao

    abstract fun parentCacheDao(): ParentCacheDao

    abstract fun childCacheDao(): ChildCacheDao
}
