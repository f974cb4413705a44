/*
 * Inputs for one progress button preview; the defaults are enabled and not loading.
 */
package de.landavel.safes.base.presentation.ui.component.preview

data class BaseProgressButtonData(
    val text: String = "Text",
    val enabled: Boolean = true,
    val isLoading: Boolean = false
)
