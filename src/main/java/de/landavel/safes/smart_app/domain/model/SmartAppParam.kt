/*
 * Groups app ids, their per-day settings and the customized flag into one input value. Apps are
 * referenced only by id string.
 */
package de.landavel.safes.smart_app.domain.model

data class SmartAppParam(
  val applications: List<String>,
  val days: List<SmartAppDayParam>,
  val isCustomized: Boolean
)
