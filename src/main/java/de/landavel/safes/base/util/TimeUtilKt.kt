/*
 * Format a count with its unit name through TimeUnit.formattedUnit; toDuration2 builds its parts
 * with these.
 */
@file:JvmName("TimeUtilKt")

package de.landavel.safes.base.util

internal fun hours(hour: Int): String = TimeUnit.formattedUnit(hour, TimeUnit.Hour)

internal fun minutes(minute: Int): String = TimeUnit.formattedUnit(minute, TimeUnit.Minute)

internal fun seconds(second: Int): String = TimeUnit.formattedUnit(second, TimeUnit.Second)
