/*
 * Supplies the preview inputs for the outlined text field: one default plain field, then five
 * password fields covering the disabled, error, filled and filled-with-error states.
 */
package de.landavel.safes.base.presentation.ui.component.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BaseOutlinedTextFieldParameterProvider : PreviewParameterProvider<BaseOutlinedTextFieldData> {

    /**
     * Only the first entry is not a password field, and the error entries show the default error
     * message from the data class.
     */
    override val values: Sequence<BaseOutlinedTextFieldData>
        get() = sequenceOf(
            BaseOutlinedTextFieldData(),
            BaseOutlinedTextFieldData(isPassword = true),
            BaseOutlinedTextFieldData(enabled = false, isPassword = true),
            BaseOutlinedTextFieldData(isError = true, isPassword = true),
            BaseOutlinedTextFieldData(value = "text", isPassword = true),
            BaseOutlinedTextFieldData(
                value = "text",
                isError = true,
                isPassword = true
            )
        )

}
