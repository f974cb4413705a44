/*
 * Declares a Room database of cache tables for smart-app rules, child creation, notification
 * filters and parent edits. Room generates the implementation of the abstract class and of each
 * abstract DAO getter, and callers reach the tables only through those getters.
 */
package de.landavel.safes.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

import de.landavel.safes.child.data.local.dao.ChildCacheDao
import de.landavel.safes.child.data.local.entity.CreateChildCacheEntity
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao
import de.landavel.safes.notification.data.local.entity.NotificationDeviceFilterCacheEntity
import de.landavel.safes.notification.data.local.entity.NotificationTypeFilterCacheEntity
import de.landavel.safes.parent.data.local.dao.ParentCacheDao
import de.landavel.safes.parent.data.local.entity.EditParentCacheEntity
import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao
import de.landavel.safes.smart_app.data.local.entity.SmartAppCacheEntity
import de.landavel.safes.smart_app.data.local.entity.SmartAppRuleDayCacheEntity

/**
 * With exportSchema false no schema file is written at build time. Raising version 28 needs a
 * matching Migration or a destructive fallback where the database is built, or Room will not open
 * an older file.
 */
@Database(
    entities = [
        SmartAppCacheEntity::class,
        SmartAppRuleDayCacheEntity::class,
        CreateChildCacheEntity::class,
        NotificationDeviceFilterCacheEntity::class,
        NotificationTypeFilterCacheEntity::class,
        EditParentCacheEntity::class,
    ],
    version = 28,
    exportSchema = false
)
abstract class AppCacheDatabase : RoomDatabase() {
    /**
     * There are six entities but only five DAO getters, and SmartAppRuleDayCacheEntity has no
     * getter of its own here.
     */
    abstract fun smartAppCacheDao(): SmartAppCacheDao

    abstract fun notificationTypeFilterCacheDao(): NotificationTypeFilterCacheDao

    abstract fun notificationDeviceFilterCacheDao(): NotificationDeviceFilterCacheDao

    abstract fun parentCacheDao(): ParentCacheDao

    abstract fun childCacheDao(): ChildCacheDao
}
