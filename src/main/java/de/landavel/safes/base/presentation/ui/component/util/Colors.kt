/*
 * Holds one color palette as a data class, so palettes compare by value and a variant can be made
 * with copy.
 */
package de.landavel.safes.base.presentation.ui.component.util

import androidx.compose.ui.graphics.Color

/**
 * No field has a default, so all twenty-two colors must be given when a palette is built.
 */
data class Colors(
    val primary: Color,
    val secondary: Color,
    val primary10: Color,
    val primaryShadow1: Color,
    val primaryShadow2: Color,
    val primaryShadow3: Color,
    val primaryShadow4: Color,
    val primaryShadow5: Color,
    val primaryShadow6: Color,
    val primaryShadow7: Color,
    val secondaryShadow2: Color,
    val secondaryShadow1: Color,
    val secondary80: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val error: Color,
    val warning: Color,
    val success: Color,
    val info: Color,
    val cyan: Color,
    var orange: Color
)
