/*
 * Builds four Material type scales, one per font weight, each using a single-font family from a
 * font resource of that weight.
 */
package de.landavel.safes.base.presentation.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import de.landavel.safes.base.R

/**
 * The material type scale in each Mulish weight, e.g. Type.bold.h6 or Type.medium.caption.
 */
object Type {
    val regular: Typography = mulish(R.font.mulish_regular, FontWeight.Normal)
    val medium: Typography = mulish(R.font.mulish_medium, FontWeight.Medium)
    val semiBold: Typography = mulish(R.font.mulish_semibold, FontWeight.SemiBold)
    val bold: Typography = mulish(R.font.mulish_bold, FontWeight.Bold)

    /**
     * Only defaultFontFamily is set, so sizes and all other settings are Typography's defaults.
     */
    private fun mulish(fontId: Int, weight: FontWeight) =
        Typography(defaultFontFamily = FontFamily(Font(fontId, weight)))
}
