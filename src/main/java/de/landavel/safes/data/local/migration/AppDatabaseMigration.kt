/*
 * Adds integer flag columns with default 0 to existing tables, so rows kept from version 27 or 28
 * read as false.
 */
package de.landavel.safes.data.local.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val Migration27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a DEFAULT to add a NOT NULL column to a table that already has rows.
        database.execSQL("ALTER TABLE default_child ADD COLUMN is_student INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE child ADD COLUMN is_student INTEGER NOT NULL DEFAULT 0")
    }
}

val Migration28_29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE parent ADD COLUMN is_exist_in_school INTEGER NOT NULL DEFAULT 0")
    }
}
