/*
 * Supplies three preview inputs for the progress button: the default, a disabled one and a loading
 * one, each keeping the default label.
 */
package de.landavel.safes.base.presentation.ui.component.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BaseProgressButtonParameterProvider : PreviewParameterProvider<BaseProgressButtonData> {

    override val values: Sequence<BaseProgressButtonData>
        get() = sequenceOf(
            BaseProgressButtonData(),
            BaseProgressButtonData(enabled = false),
            BaseProgressButtonData(isLoading = true),
        )

}
