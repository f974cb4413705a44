package de.landavel.safes.base.presentation.ui.theme

import androidx.compose.ui.unit.dp

/** Fixed spacing steps */
object Sizes {
    val extraLarge = 24.dp
    val extraExtraExtraExtraExtraLarge = 64.dp
}

/** Margins inside and around cards */
object AppCard {
    val smallMargin = 8.dp
    val mediumMargin = 16.dp
    val largeMargin = 24.dp
}
