/*
 * Light color palette, plus a material Colors extension that exposes the palette's background
 * color inside MaterialTheme.
 */
package de.landavel.safes.base.presentation.ui.theme

import androidx.compose.ui.graphics.Color
import de.landavel.safes.base.presentation.ui.component.util.Colors

/**
 * The 22 colors are passed by position, so their order must match the Colors constructor
 * parameters; swapping two lines silently gives each role the other's color.
 */
val lightColor: Colors = Colors(
    Color(0xFF00235F),
    Color(0xFFF9BA00),
    Color(0x1A04132C),
    Color(0xFF0F264A),
    Color(0xFF26416C),
    Color(0xFF526D98),
    Color(0xFF819BC5),
    Color(0xFFA9BDDD),
    Color(0xFFD4DDEB),
    Color(0xFFF0F4FB),
    Color(0xFFF9E8A8),
    Color(0xFFFFDD5F),
    Color(0xFFF9BA00),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF000000),
    Color(0xFFF64B3C),
    Color(0xFFFC8621),
    Color(0xFF03A65A),
    Color(0xFF3282B8),
    Color(0xFF41C7DF),
    Color(0xFFFEA00A)
)

/**
 * The app's own screen background, read from material colors as MaterialTheme.colors.backgroundPrimary.
 */
val androidx.compose.material.Colors.backgroundPrimary: Color
    get() = lightColor.background
