/*
 * Bundles the inputs of one button preview; the defaults give an enabled primary button labelled
 * Text.
 */
package de.landavel.safes.base.presentation.ui.component.preview

import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType

data class BaseButtonData(
    val text: String = "Text",
    val enabled: Boolean = true,
    val type: BaseButtonType = BaseButtonType.Primary,
)
