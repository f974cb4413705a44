package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

/**
 * Last second of a day, in hours:minutes:seconds form.
 */
const val DefaultTime = "23:59:59"
