/*
 * Declares the main Room database holding parent, subscription, access (limitation, feature,
 * action) and child tables. Room implements the abstract class and its eight DAO getters, one for
 * each listed entity, and callers obtain DAOs from the built instance.
 */
package de.landavel.safes.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

import de.landavel.safes.access.data.local.dao.ActionDao
import de.landavel.safes.access.data.local.dao.DeviceLimitationDao
import de.landavel.safes.access.data.local.dao.FeatureDao
import de.landavel.safes.access.data.local.entity.ActionEntity
import de.landavel.safes.access.data.local.entity.DeviceLimitationEntity
import de.landavel.safes.access.data.local.entity.FeatureEntity
import de.landavel.safes.child.data.local.dao.ChildDao
import de.landavel.safes.child.data.local.dao.ChildDeviceDao
import de.landavel.safes.child.data.local.dao.DefaultChildDao
import de.landavel.safes.child.data.local.entity.ChildDeviceEntity
import de.landavel.safes.child.data.local.entity.ChildEntity
import de.landavel.safes.child.data.local.entity.DefaultChildEntity
import de.landavel.safes.parent.data.local.dao.ParentDao
import de.landavel.safes.parent.data.local.dao.SubscriptionDao
import de.landavel.safes.parent.data.local.entity.ParentEntity
import de.landavel.safes.parent.data.local.entity.SubscriptionEntity

/**
 * Version 29 is the schema Room checks on open. A file at an older version needs a migration path,
 * such as Migration27_28 then Migration28_29, registered where the database is built. Otherwise a
 * destructive fallback is needed, and no exported schema helps verify the migration SQL.
 */
@Database(
    entities = [
        ParentEntity::class,
        DeviceLimitationEntity::class,
        FeatureEntity::class,
        ActionEntity::class,
        SubscriptionEntity::class,
        ChildEntity::class,
        ChildDeviceEntity::class,
        DefaultChildEntity::class,
    ],
    version = 29,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Despite the getter's name, it returns the DAO for ParentEntity.
     */
    abstract fun userDao(): ParentDao

    abstract fun deviceLimitationDao(): DeviceLimitationDao

    abstract fun featureDao(): FeatureDao

    abstract fun actionDao(): ActionDao

    abstract fun subscriptionDao(): SubscriptionDao

    abstract fun childDao(): ChildDao

    abstract fun childDeviceDao(): ChildDeviceDao

    abstract fun defaultChildDao(): DefaultChildDao
}
