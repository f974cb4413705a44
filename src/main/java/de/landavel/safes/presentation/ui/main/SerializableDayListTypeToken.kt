/*
 * Gson type token that captures List<SerializableDay>, so the generic element type is kept at
 * runtime.
 */
package de.landavel.safes.presentation.ui.main

import com.google.gson.reflect.TypeToken

import de.landavel.safes.smart_screen.domain.model.smart_screen.SerializableDay

class SerializableDayListTypeToken : TypeToken<List<SerializableDay>>()
