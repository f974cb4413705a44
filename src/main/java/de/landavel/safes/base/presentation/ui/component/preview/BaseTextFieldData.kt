/*
 * Bundles the inputs of one text field preview, with the same fields and defaults as the outlined
 * variant.
 */
package de.landavel.safes.base.presentation.ui.component.preview

data class BaseTextFieldData(
    val value: String = "",
    val hint: String = "hint",
    val enabled: Boolean = true,
    val isError: Boolean = false,
    val errorMessage: String = "Error message",
    val isPassword: Boolean = false,
)
