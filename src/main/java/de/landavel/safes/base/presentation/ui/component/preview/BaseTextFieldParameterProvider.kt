/*
 * Supplies the preview inputs for the plain text field, in the same six combinations as the
 * outlined provider.
 */
package de.landavel.safes.base.presentation.ui.component.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BaseTextFieldParameterProvider : PreviewParameterProvider<BaseTextFieldData> {

    /**
     * Every entry after the first sets isPassword, so password masking is previewed with empty,
     * disabled, error and filled values.
     */
    override val values: Sequence<BaseTextFieldData>
        get() = sequenceOf(
            BaseTextFieldData(),
            BaseTextFieldData(isPassword = true),
            BaseTextFieldData(enabled = false, isPassword = true),
            BaseTextFieldData(isError = true, isPassword = true),
            BaseTextFieldData(value = "text", isPassword = true),
            BaseTextFieldData(
                value = "text",
                isError = true,
                isPassword = true
            )
        )

}
