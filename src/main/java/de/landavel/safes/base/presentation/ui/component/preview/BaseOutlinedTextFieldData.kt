/*
 * Bundles the inputs of one outlined text field preview; the defaults give an empty, enabled,
 * error-free plain field.
 */
package de.landavel.safes.base.presentation.ui.component.preview

data class BaseOutlinedTextFieldData(
    val value: String = "",
    val hint: String = "hint",
    val enabled: Boolean = true,
    val isError: Boolean = false,
    val errorMessage: String = "Error message",
    val isPassword: Boolean = false,
)
