/*
 * One weekday's setting for a rule. Cached day or duration text that could not be parsed arrives
 * here as 0.
 */
package de.landavel.safes.smart_app.domain.model

import de.landavel.safes.base.domain.model.Day

data class SmartAppDay(
  val day: Day,
  val enabled: Boolean,
  val duration: Int,
)
