/*
 * Keeps day and duration as unparsed strings, unlike SmartAppDay, which holds a Day and an Int.
 */
package de.landavel.safes.smart_app.domain.model

data class SmartAppDayParam(
  val day: String,
  val duration: String,
  val enabled: Boolean,
)
