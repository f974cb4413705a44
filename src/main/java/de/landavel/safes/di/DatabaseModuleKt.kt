/*
 * Holds the database file name as a private constant visible only within this file.
 */
package de.landavel.safes.di

private const val AppDatabaseName = "safes.db"
