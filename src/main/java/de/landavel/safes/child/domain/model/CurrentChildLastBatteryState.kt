/*
 * Pairs an integer battery percentage with a BatteryLevel value.
 */
package de.landavel.safes.child.domain.model

data class CurrentChildLastBatteryState(
    val percentage: Int,
    val level: BatteryLevel,
)
