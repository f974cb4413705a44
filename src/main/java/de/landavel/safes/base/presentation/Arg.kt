/*
 * Pairs a navigation argument key with its NavType and default value.
 */
package de.landavel.safes.base.presentation

import androidx.navigation.NavType

open class Arg<T>(
    val key: String,
    val type: NavType<in T>,
    val defaultValue: T,
)
