/*
 * Subclassing TypeToken captures List<Day> as a runtime Type for Gson.
 */
package de.landavel.safes.presentation.ui.main

import com.google.gson.reflect.TypeToken

import de.landavel.safes.smart_screen.domain.model.smart_screen.Day

class DayListTypeToken : TypeToken<List<Day>>()
